/*
 * Pairs the view callbacks the coupon screen implements with the presenter calls that load coupons
 * and claim one; a successful claim leads the activity to reload the list.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.entity.VenuesCouponList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface GetCouponContract {
    interface View extends SubmitView {
        void getListSuccess(List<VenuesCouponList.CouponVosBean> couponVosBeanList);

        void reciveGouponSuccess();
    }

    interface Presenter {
        void queryList(String id, String cityCode);

        void reciveGoupon(String token, String couponId);
    }
}
