/*
 * Pairs the preview dialog's View, which adds a success callback carrying the template list to
 * SubmitView, with a Presenter that queries by id.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.entity.Coursetemplatelistvos;
import com.zenvara.tennis.view.common.presenter.SubmitView;

import java.util.List;

/**
 * Function： 课程安排的契约接口<p/>
 */
public interface CourseSchedulePreviewContract {

    interface View extends SubmitView {
        void queryCourseTemplateSuccess(List<Coursetemplatelistvos> courseList);
    }

    interface Presenter {
        /**
         * 查询学员课程安排信息
         * @param id
         */
        void queryCourseTemplate(String id);
    }
}
