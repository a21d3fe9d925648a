/*
 * Defines the two sides of the course order submit screen. The activity implements View and
 * receives the saved order and the coupon list. The presenter implements Presenter and takes the
 * submit parameters and the coupon query arguments.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.coach.bean.SplicingOrderSaveBean;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;
import java.util.Map;

/**
 * Title: LearnSubmitOrderContract
 * Description:课程订单提交接口协议文件 <p>
 */
public interface LearnSubmitOrderContract {

    /**
     * Extends SubmitView, so the screen also provides the callbacks declared there.
     */
    interface View extends SubmitView {
        /**
         * 提交订单
         */
        void onSubmitOrderSuccess(SplicingOrderSaveBean orderId);

        /**
         * 查询可用优惠卷
         */
        void queryCouponSuccess(List<UserCouponList.CouponVosBean> couponVos);

    }

    /**
     * submitOrder takes flat form parameters keyed like "splicingOrder.price"; getCoupons filters
     * coupons by venue and city code for the given token.
     */
    interface Presenter {
        void submitOrder(Map<String,String> params);
        void getCoupons(String accessToken,String venuesId,String cityCode);
    }
}
