package com.zenvara.tennis.adapter;

import android.content.Context;

import com.zenvara.tennis.http.entity.UserCouponList;

import java.util.List;

/**
 * Coupon rows of the choose-coupon dialogs: one checked row at a time; a tap reports the row's
 * coupon to the ChooseListener.
 */
public class ChooseVenuesCouponListAdapter extends ChooseListAdapter<UserCouponList.CouponVosBean> {

    ChooseListener chooseListener;
    /**
     * Number of classes the coupon is chosen for (the pinban dialog passes it); rows do not depend
     * on it.
     */
    int num;

    public ChooseVenuesCouponListAdapter(Context mContext, List<UserCouponList.CouponVosBean> list) {
        super(mContext, list);
    }

    public ChooseVenuesCouponListAdapter(Context mContext, List<UserCouponList.CouponVosBean> list, int num) {
        this(mContext, list);
        this.num = num;
    }

    @Override
    String label(UserCouponList.CouponVosBean item) {
        return item.getTitle();
    }

    @Override
    void onChosen(UserCouponList.CouponVosBean item) {
        if (chooseListener != null) {
            chooseListener.onChooseListener(item);
        }
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface ChooseListener {
        void onChooseListener(UserCouponList.CouponVosBean couponBean);
    }
}
