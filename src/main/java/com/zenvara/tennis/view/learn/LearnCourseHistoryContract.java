/*
 * Contract between the course history page and its presenter. The presenter loads one page of
 * records per call. The view receives the records with the requested page number and the total
 * page count, and gets queryFinish when a request ends.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.CourseRecordSearchVos;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

public interface LearnCourseHistoryContract {

    interface View extends SubmitView{
        /**
         * fromPagger is the page that was requested and totalPager is the server's total page
         * count, both used for paging.
         */
        void queryCourseHistorySuccess(List<CourseRecordSearchVos> searchVos,
                                              int fromPagger,
                                              int totalPager);

        void queryFinish();
    }

    interface Presenter{
        void queryCourseHistory(String accessToken, int productType, int page);
    }
}
