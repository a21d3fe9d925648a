/*
 * Interfaces for deleting a self-built course by its id string. The model takes the id plus a
 * callback and the presenter takes the id alone; success carries no data while failure carries a
 * message.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface DeleteSelfBuildCourseContract {

    interface DeleteSelfBuildCourseCallback {
        void deleteSelfBuildCourseSuccess();

        void deleteSelfBuildCourseFailed(String msg);

        void onComplete();
    }

    interface DeleteSelfBuildCourseModel {
        void deleteSelfBuildCourse(String courseID, DeleteSelfBuildCourseContract.DeleteSelfBuildCourseCallback callback);
    }

    interface DeleteSelfBuildCoursePresenter {
        void deleteSelfBuildCourse(String courseID);
    }

    interface DeleteSelfBuildCourseView extends BaseView {
        void deleteSelfBuildCourseFailed(String msg);

        void deleteSelfBuildCourseSuccess();
    }
}
