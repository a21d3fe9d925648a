/*
 * Pairs four requests with one View callback each: dates, times for a day, coaches for a date, and
 * the final commit. Every parameter is a plain String.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.YuYueCoachBean;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface YuYueShangKeInterator {

    public interface View extends SubmitView {


        void getDataSuccess(List<DateWeather> data);

        void getTimesSuccess(List<String> data);

        void getCoachSuccess(List<YuYueCoachBean.VenuescoachvosBean> data);

        void commitSuccess();
    }

    public interface Pressener {
        void getData(String i);

        void getTimes(String id, String day);

        void getCoach(String date, String id, String s, String userId);

        /**
         * Takes day and time as separate Strings, and no format is declared for them here.
         */
        void commit(String token, String id, String day, String time, String s, String appComonHttpHead);
    }
}
