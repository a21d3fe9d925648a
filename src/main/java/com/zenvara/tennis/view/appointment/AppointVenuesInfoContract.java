/*
 * Pairs a view that receives loaded appointment details through queryInfoSuccess with a presenter
 * that starts loading them by id.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.entity.AppointmentOrderInfoResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface AppointVenuesInfoContract {

    interface View extends SubmitView {
        void queryInfoSuccess(AppointmentOrderInfoResult.AppointmentviewvoBean appointmentviewvoBean);

    }

    interface Presenter {
        void queryInfo(String id);

    }

}
