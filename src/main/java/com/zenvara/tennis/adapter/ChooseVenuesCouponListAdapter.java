package com.zenvara.tennis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.UserCouponList;

import java.util.List;

/**
 * Coupons, by title. One row can be chosen; each tap reports the row's coupon to the ChooseListener.
 */
public class ChooseVenuesCouponListAdapter extends BaseAdapter {

    private Context mContext;
    List<UserCouponList.CouponVosBean> list;
    ChooseListener chooseListener;
    /**
     * -1 means nothing is selected. A single int keeps the selection to one row.
     */
    private int selectPosition = -1;

    public ChooseVenuesCouponListAdapter(Context mContext, List<UserCouponList.CouponVosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * num is how many the order is for; the same coupons are listed whatever the count.
     */
    public ChooseVenuesCouponListAdapter(Context mContext, List<UserCouponList.CouponVosBean> list, int num) {
        this(mContext, list);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final UserCouponList.CouponVosBean item = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_venues_type, null);
            holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.cbAgree = (CheckBox) convertView.findViewById(R.id.cbAgree);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvType.setText(item.getTitle());
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                if (chooseListener != null) {
                    chooseListener.onChooseListener(item);
                }
                notifyDataSetChanged();
            }
        };
        holder.rlParent.setOnClickListener(choose);
        holder.cbAgree.setOnClickListener(choose);
        // A reused row keeps the checked state of the item it showed before.
        holder.cbAgree.setChecked(selectPosition == position);
        return convertView;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    static final class ViewHolder {
        private RelativeLayout rlParent;
        private TextView tvType;
        private CheckBox cbAgree;
    }

    public interface ChooseListener {
        void onChooseListener(UserCouponList.CouponVosBean coupon);
    }
}
