/*
 * Pairs the pay screen's two sides: View lists the callbacks PayActivity receives for order
 * details, payment responses and the Pingpp charge. Presenter lists the requests that load an
 * order and start a payment.
 */
package com.zenvara.tennis.view.pay;

import com.zenvara.tennis.coach.bean.AppointmentOrderViewBean;
import com.zenvara.tennis.di.modules.MatchOrderViewBean;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface PayContract {


    interface View extends SubmitView {
        void queryInfoSuccess(SkuOrderInfoResult.SkuorderBean bean);
        void queryJoinInfoSuccess(AppointmentOrderViewBean.AppointmentordervoBean bean);
        void paySuccess(String result);
        void pingppPay(String result);
        void queryMatchInfoSuccess(MatchOrderViewBean bean);
        void appointmentPaySuccess(String result);
    }

    interface Presenter{
        void queryInfo(String orderId, String accessToken, int type);
        void pay(String token, String orderId, String payType);
        void matchOrderPay(String token, String orderId, String payType);
        void appointmentPay(String token, String orderId, String payType);
        /**
         * PayActivity passes its access token as ept, the amount times 100 as cost and the same
         * text as subject and body.
         */
        void pingppPay(String ept, String sn, String cost, String payType, String orderType, String subject, String body);

    }
}
