/*
 * Declares both sides of the appointment query: the view callback that receives a list of
 * appointments, and the presenter call that starts a query by venue id and time.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.entity.AppointmentSearch;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface VenuesAppointContract {

    interface View extends SubmitView {
        /**
         * 返回约球列表
         *
         * @param appointments
         */
        void queryAppointSuccess(List<AppointmentSearch.AppointmentSearchVosBean> appointments);

    }

    interface Presenter {
        /**
         * 查询约球
         *
         * @param time
         */
        void queryAppoint(String venuesId, String time);
    }
}
