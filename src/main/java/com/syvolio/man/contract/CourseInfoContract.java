/*
 * Interfaces for loading one course by id; success hands a CourseEntity to both the callback and
 * the view.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.CourseEntity;
import com.syvolio.man.contract.base.BaseView;

public interface CourseInfoContract {

    interface CourseInfoCallback {
        void loadCourseInfoSuccess(CourseEntity courseEntity);

        void loadCourseInfoFailed(String msg);

        void onComplete();
    }

    interface CourseInfoModel {
        void loadCourseInfo(String courseID, CourseInfoContract.CourseInfoCallback callback);

        /**
         * Returns the entity with no callback, so a caller reads it synchronously; this interface
         * does not say what it holds before any load.
         */
        CourseEntity getCourseInfoEntity();
    }

    interface CourseInfoPresenter {
        void loadCourseInfo(String courseID);

        CourseEntity getCourseInfoEntity();
    }

    interface CourseInfoView extends BaseView {
        void loadCourseInfoFailed(String msg);

        void loadCourseInfoSuccess(CourseEntity courseEntity);
    }
}
