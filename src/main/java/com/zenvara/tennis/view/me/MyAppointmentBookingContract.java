/*
 * Pairs the booking screen with its presenter. The presenter methods take an order id and a token,
 * and the View callbacks receive each kind of result or a cancel or delete outcome.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.JoinAppointmentOrderInfoResult;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * 我的预定
 *
 */
public interface MyAppointmentBookingContract {

  interface View extends SubmitView {

    void queryInfoSuccess(SkuOrderInfoResult.SkuorderBean skuorderBean);

    void queryAppointmentInfoSuccess(JoinAppointmentOrderInfoResult.AppointmentordervoBean skuorderBean);

    void cancleSuccess();

    void deleteSuccess();
  }

  interface Presenter {
    void queryInfo(String id, String accessToken);

    void queryAppointmentInfo(String id,String token);

    void cancleBaoming(String id, String token,boolean isRelease);

    /**
     * The token comes first here, unlike in the other three methods.
     */
    void deleteOrder(String token, String id, boolean isRelease);
  }
}
