/*
 * Declares the contract between the course-choosing screen and its presenter. The presenter loads
 * course data for an order id from a given API URL with a timeout value, and submits the chosen
 * course ids and seat ids as strings. The view receives weather, venue product info and course
 * lists, plus one success callback and three distinct failure callbacks for a submit.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.http.entity.DateWeather;
import com.zenvara.tennis.http.entity.LearnJoinCourseResultEntity;
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface LearnChooseCourseContract {

    interface View extends SubmitView {
        void queryWeatherSuccess(List<DateWeather> data);
        void queryVenuesProdutInfoSuccess(VenuesProductInfoResultEntity.ProductvenuesvoBean data);
        void queryCourseSuccess(List<LearnJoinCourseResultEntity.Courselistvos> data);

        void submitCourseSuccess(SplicingSaveBean data);
        void submitCourseFailedWithSeatOccupied();
        void submitCourseFailedRefrish();
        void submitCourseFailedWithNoneCard();


    }

    interface Presenter {
        void queryCourseData(String orderid, String apiURL, int timeout);
        void submitCourses(String orderID,String courseids,String seatids);
    }
}
