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
 * Coupon rows of the choose-coupon dialogs: one checked row at a time; a tap reports the row's
 * coupon to the ChooseListener.
 */
public class ChooseVenuesCouponListAdapter extends BaseAdapter {

    private Context mContext;
    List<UserCouponList.CouponVosBean> list;
    ChooseListener chooseListener;
    /**
     * Number of classes the coupon is chosen for (the pinban dialog passes it); rows do not depend
     * on it.
     */
    int num;
    /**
     * -1 means no coupon is checked.
     */
    private int selectPosition = -1;

    public ChooseVenuesCouponListAdapter(Context mContext, List<UserCouponList.CouponVosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public ChooseVenuesCouponListAdapter(Context mContext, List<UserCouponList.CouponVosBean> list, int num) {
        this(mContext, list);
        this.num = num;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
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
        final UserCouponList.CouponVosBean couponBean = list.get(position);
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
        holder.tvType.setText(couponBean.getTitle());
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                if (chooseListener != null) {
                    chooseListener.onChooseListener(couponBean);
                }
                notifyDataSetChanged();
            }
        };
        holder.rlParent.setOnClickListener(choose);
        convertView.setOnClickListener(choose);
        holder.cbAgree.setClickable(false);
        holder.cbAgree.setChecked(selectPosition == position);
        return convertView;
    }

    static final class ViewHolder {
        private RelativeLayout rlParent;
        private TextView tvType;
        private CheckBox cbAgree;
    }

    public interface ChooseListener {
        void onChooseListener(UserCouponList.CouponVosBean couponBean);
    }
}
