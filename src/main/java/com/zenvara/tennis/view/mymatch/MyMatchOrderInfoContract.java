/*
 * Pairs the order-detail screen with its presenter. The presenter offers two queries by order id
 * and token, and the view receives each result through a matching success callback, with the
 * waiting-dialog and error-notice methods inherited from SubmitView.
 */
package com.zenvara.tennis.view.mymatch;

import com.zenvara.tennis.di.modules.MatchOrderViewBean;
import com.zenvara.tennis.http.entity.JoinAppointmentOrderInfoResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyMatchOrderInfoContract {

    interface View extends SubmitView{

        void queryInfoSuccess(MatchOrderViewBean.MatchorderviewvoBean MatchOrderViewBean);

        void queryAppointmentInfoSuccess(JoinAppointmentOrderInfoResult.AppointmentordervoBean appointmentordervoBean);
    }

    interface Presenter {

        void queryInfo(String orderId, String token);

        void queryAppointmentInfo(String orderId, String token);
    }

}
