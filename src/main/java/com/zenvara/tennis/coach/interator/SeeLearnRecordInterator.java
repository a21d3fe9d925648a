/*
 * Pairs a course data query (by id, start date and day count) and a course template query by venue
 * with callbacks for weather and template lists.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.learnRecordBean;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface SeeLearnRecordInterator {

    public interface View extends SubmitView {

        void queryWeatherSuccess(List<DateWeather> dateWeathers);

        void queryCourseTemplateSuccess(List<learnRecordBean.CoursetemplatelistvosBean> coursetemplatelistvosBean);
    }


    public interface Presenter {
        /**
         * Has the same signature as queryCourseData in PinbanTavleInterator.Presenter.
         */
        void queryCourseData(String id, String date, int days);

        void queryCourseTemplate(String venuesId);
    }
}
