/*
 * Pairs the appraisal screen with its presenter: presenter methods start requests, and View
 * methods receive their results. View extends SubmitView, whose waiting-dialog and error-notify
 * methods the presenter also calls.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.entity.AppointmentUserBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

/**
 * 描述：约球评价契约层<br>
 */
public interface AppointmentAppraiseContract {
    interface View extends SubmitView {
        void releaseAppraiseSuccess();
        void joinAppraiseSuccess();
        void queryStudentSuccess(List<AppointmentUserBean> appointmentUsers);
    }
    interface Presenter{
        /**
         * The activity passes its orderId here but appointmentOrderId to joinAppraise, although
         * both parameters are named orderId.
         */
        void releaseAppraise(String token, String orderId, String ids);
        void joinAppraise(String token, String orderId, String ids);
        void queryStudent(String token,String orderId);
    }
}
