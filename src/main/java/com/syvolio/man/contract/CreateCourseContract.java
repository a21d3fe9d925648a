/*
 * Interfaces for creating a self-built course from a string map of fields, where success returns
 * the course id as a string. The inner interfaces are named AddSelfBuildCourse..., so implementers
 * refer to types such as CreateCourseContract.AddSelfBuildCourseView.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface CreateCourseContract {

    interface AddSelfBuildCourseCallback {
        void addSelfBuildCourseSuccess(String courseID);

        void addSelfBuildCourseFailed(String msg);

        void onComplete();
    }

    interface AddSelfBuildCourseModel {
        void addSelfBuildCourse(Map<String, String> params, CreateCourseContract.AddSelfBuildCourseCallback callback);
    }

    interface AddSelfBuildCoursePresenter {
        void addSelfBuildCourse(Map<String, String> params);
    }

    interface AddSelfBuildCourseView extends BaseView {
        void addSelfBuildCourseFailed(String msg);

        void addSelfBuildCourseSuccess(String courseID);
    }
}
