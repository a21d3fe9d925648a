/*
 * Lists booked court items with the venue name, the time, and a line of name, serial and type. The
 * row icon is chosen from a type code fixed at construction rather than from each bean. Rows are
 * recycled through a ViewHolder kept in the view's tag. The two-argument constructor leaves the
 * type at -1.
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
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean;

import java.util.List;

public class MyAppointmentPlaceListAdapter extends BaseAdapter {

    private Context mContext;
    private List<SkuOrderItemVosBean> list = null;
    /**
     * A code from 0 to 7 selects one of eight icon drawables in getView, and -1 is the default.
     */
    int type = -1;

    public MyAppointmentPlaceListAdapter(Context context, List<SkuOrderItemVosBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Use this constructor to choose the icon set for every row of this adapter.
     */
    public MyAppointmentPlaceListAdapter(Context context, List<SkuOrderItemVosBean> list, int type) {
        mContext = context;
        this.list = list;
        this.type = type;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        SkuOrderItemVosBean bean = list.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_place, null);
            holder.ivIcon = convertView.findViewById(R.id.ivIcon);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvType = convertView.findViewById(R.id.tvType);
            holder.tvTime = convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(bean.getVenuesName());
        holder.tvTime.setText(bean.getSkuTime());

        // The three parts are joined with two spaces each, and concatenation prints a null part as
        // "null".
        holder.tvType.setText(bean.getName()+"  "+ bean.getSkuSN()+"  "+ bean.getSkuType());

        // The icon is applied as the view's background, not its image source. For any code outside
        // 0 to 7, such as the default -1, no case matches and the icon keeps whatever the layout
        // gave it. Because the choice depends only on type, every row of one adapter shows the
        // same icon.
        switch (type){
            case 0:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_yuqiu_baoming);
                break;
            case 1:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_dingchang_dinagchang);
                break;
            case 2:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_yuyueqiu_dingchg3);
                break;
            case 3:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_pingban_shangke);
                break;
            case 4:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_zuban_faqi);
                break;
            case 5:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_match_dingchang);
                break;
            case 6:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_juvenile_baoming);
                break;
            case 7:
                holder.ivIcon.setBackgroundResource(R.drawable.ic_neibu_blue);
                break;
        }

        return convertView;
    }

    /**
     * Caches the four row views, so inflation and lookups happen once per recycled row.
     */
    static final class ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvType;
        private TextView tvTime;
    }
}
