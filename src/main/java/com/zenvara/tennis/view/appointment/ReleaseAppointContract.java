package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.entity.AppointmentSaveResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

/**
 * Publishing an appointment. View extends SubmitView, so the presenter can raise and dismiss the
 * waiting dialog and show error notices on it.
 */
public interface ReleaseAppointContract {

    interface View extends SubmitView {
        /**
         * 发布约球成功
         */
        void appointmentSaveSuccess(AppointmentSaveResult appointmentSaveResult);
    }

    interface Presenter {
        /**
         * 发布约球
         */
        void appointmentSave(String token, String activityTotal, String activityCreatorNum,
                             String invitationNum, String sportType, String needCoach, String needUseVenues,
                             String describe, String isDetermineVenues, String needPayment);
    }
}
