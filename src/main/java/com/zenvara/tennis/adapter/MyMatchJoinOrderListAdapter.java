/*
 * Supplies order-item beans to a list as rows inflated from item_booking_place. A tagged holder
 * caches each row's view lookups so recycled rows skip findViewById.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.di.modules.MatchOrderViewBean;

import java.util.ArrayList;
import java.util.List;

public class MyMatchJoinOrderListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, so passing null there makes getCount
     * throw.
     */
    private List<MatchOrderViewBean.MatchorderviewvoBean.MatchOrderItemVosBean> list = new ArrayList<>();

    public MyMatchJoinOrderListAdapter(Context mContext, List<MatchOrderViewBean.MatchorderviewvoBean.MatchOrderItemVosBean> list
    ) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reads the bean for the position. The lookup throws IndexOutOfBoundsException if the
        // position is outside the list.
        MatchOrderViewBean.MatchorderviewvoBean.MatchOrderItemVosBean bean = list.get(position);
        final ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_place, null);

            vh.ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            vh.tvName = (TextView) view.findViewById(R.id.tvName);
            vh.tvType = (TextView) view.findViewById(R.id.tvType);
            vh.tvTime = (TextView) view.findViewById(R.id.tvTime);
            view.setTag(vh);
        } else {
            // A recycled row gets its holder back from the tag that was set when it was first
            // inflated.
            vh = (ViewHolder) view.getTag();
        }

        return view;
    }

    /**
     * Holds the icon and the three text views found once per inflated row.
     */
    final static class ViewHolder {
        private TextView tvName;
        private TextView tvType;
        private TextView tvTime;
        private ImageView ivIcon;
    }

}
