/*
 * Declares the two sides of the confirm-order screen. The Presenter runs the three requests, and
 * the View, which extends SubmitView for the waiting dialog and error notices, receives each
 * parsed result. ConfirmPartyAppointmentActivity implements View and
 * ConfirmPartyAppointmentPresenter implements Presenter.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.entity.ConfirmJoinOrderResult;
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean;
import com.zenvara.tennis.http.entity.UserCouponList;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface ConfirmPartyAppointmentContract {
    interface Presenter {
         void queryAppointmentInfo(String token, String appointmentId);
        void queryCoupon(String token, String userId, String venuesId);
        void saveJoinOrder(String token, String appointmentId, String couponDiscount, String couponIds, String price, String amount, String consignee, String phone);
    }

    interface View extends SubmitView {
        void queryAppointmentInfoSuccess(List<SkuOrderItemVosBean> orderVenuesDbVos);
        void queryCouponSuccess(List<UserCouponList.CouponVosBean> couponVos);
        void saveJsonOrderSuccess(ConfirmJoinOrderResult result);
    }
}
