/*
 * Defines the calls between the appointment detail screen and its presenter. queryInfo loads one
 * appointment by id without a token. Four token-taking requests delete or cancel it as a released
 * or a participation appointment, and each is answered by its own View success callback. Dialog
 * and error methods come through SubmitView.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.AppointmentOrderInfoResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface MyAppointmentInfoContract {

    interface View extends SubmitView {
        void queryInfoSuccess(AppointmentOrderInfoResult.AppointmentviewvoBean appointmentviewvo);

        void delMyReleaseAppointmentSuccess();

        void cancelMyReleaseAppointmentSuccess();

        void delMyParticipationAppointmentSuccess();

        void cancelMyParticipationAppointmentSuccess();
    }

    interface Presenter {

        void queryInfo(String id);

        void delMyReleaseAppointment(String accessToken ,String id);

        void cancelMyReleaseAppointment(String accessToken ,String id);

        void delMyParticipationAppointment(String accessToken,String id);

        void cancelMyParticipationAppointment(String accessToken,String id);
    }
}
