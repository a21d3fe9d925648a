/*
 * Pairs the View and Presenter interfaces for the list of the user's own appointments, which is
 * split into joined (participation) and released entries. Both list queries and their success
 * callbacks carry an isRequestMore flag alongside the results. Paging is passed as string pageNum
 * and pageSize. Each delete or cancel request, for either kind, has its own success callback, and
 * dialog and error methods come through SubmitView.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.entity.MyAppointmentOrderResult;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface MyAppointmentContract {

    interface View extends SubmitView {
        void getMyParticipationSuccess(boolean isRequestMore,List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> myAppointmentOrders);

        void getMyReleaseSuccess(boolean isRequestMore ,List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> myAppointmentOrders);

        void delMyReleaseAppointmentSuccess();

        void cancelMyReleaseAppointmentSuccess();

        void delMyParticipationAppointmentSuccess();

        void cancelMyParticipationAppointmentSuccess();
    }

    interface Presenter {
        void getMyParticipation(boolean isRequestMore,String pageNum, String pageSize);

        void getMyRelease(boolean isRequestMore,String pageNum, String pageSize);

        void delMyReleaseAppointment(String accessToken ,String id);

        void cancelMyReleaseAppointment(String accessToken ,String id);

        void delMyParticipationAppointment(String accessToken,String id);

        void cancelMyParticipationAppointment(String accessToken,String id);
    }
}
