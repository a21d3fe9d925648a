/*
 * Defines the two-way contract for the booking screen. The presenter takes an order id, a chosen
 * date and period, or a submit parameter map, and reports back through the view's success
 * callbacks and submitResult. The view's waiting-dialog and error methods come from SubmitView.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;
import java.util.Map;

public interface LearnAppointmentContract {
    interface View extends SubmitView{
        void queryDateWeatherSuccess(List<DateWeather> datas);
        void queryPeriodListSuccess(List<String> datas);
        void queryInitSuccess();
        void queryCoachListSuccess(List<CoachVos> datas);
        void submitResult(int status,String msg);
    }
    interface Presenter{
        void queryInitData(String orderId);
        void queryCoachList(String orderId,String dateTime,String startTime,String endTime);
        void doSubmit(Map<String,String> params);
    }
}
