/*
 * Declares a course table contract with two Presenter requests. One loads course data for an id, a
 * start date and a day count, and the other submits the chosen items. The View declares seven
 * callbacks covering weather, courses, venue product info and submit outcomes.
 */
package com.zenvara.tennis.coach.interator;

import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface PinbanTavleInterator {

    public interface View extends SubmitView {

        void queryWeatherSuccess(List<DateWeather> dateWeathers);

        void queryCourseSuccess(List<LearnJoinCourseResultEntity.Courselistvos> courselistvos);

        /**
         * Reports a successful submit with a SplicingSaveBean. The three callbacks below are named
         * for submit failures and carry no data.
         */
        void submitCourseSuccess(SplicingSaveBean splicingSaveBean);

        void submitCourseFailedRefrish();

        void submitCourseFailedWithNoneCard();

        void submitCourseFailedWithSeatOccupied();

        public void queryVenuesProdutInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean  productvenuesvoBean);
    }


    public interface Presenter {
        void queryCourseData(String id, String date, int days);

        /**
         * itemArray is a single String, not a list, so the caller must encode the selection before
         * the call.
         */
        void submitCourses(String authorization, String userId, String itemArray);
    }
}
