/*
 * Declares binding a course to a teaching plan from a map of string parameters. The callback
 * signals success without data or reports a failure message, and the view declares the same two
 * outcomes. The presenter takes only the map.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface TeachingPlanBindingCourseContract {

    interface TeachingPlanBindingCourseCallback {
        void teachingPlanBindingCourseSuccess();

        void teachingPlanBindingCourseFailed(String msg);

        void onComplete();
    }

    interface TeachingPlanBindingCourseModel {
        void teachingPlanBindingCourse(Map<String, String> params, TeachingPlanBindingCourseContract.TeachingPlanBindingCourseCallback callback);
    }

    interface TeachingPlanBindingCoursePresenter {
        void teachingPlanBindingCourse(Map<String, String> params);
    }

    interface TeachingPlanBindingCourseView extends BaseView {
        void teachingPlanBindingCourseFailed(String msg);

        void teachingPlanBindingCourseSuccess();
    }
}
