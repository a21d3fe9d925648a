/*
 * Declares two teaching-plan edits that share one callback type: updating plan info from a map of
 * string parameters, and removing a course by its courseID string. Each edit has its own success
 * and failure methods on the callback and on the view.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface UpdateTeachingPlanInfoContract {

    interface UpdateTeachingPlanInfoCallback {
        void updateTeachingPlanInfoSuccess();

        void updateTeachingPlanInfoFailed(String msg);

        /**
         * Both edits report through one callback type, so an implementation tells which one
         * finished by which method is invoked; onComplete does not say which.
         */
        void removeCourseFromTeachingPlanSuccess();

        void removeCourseFromTeachingPlanFailed(String msg);

        void onComplete();
    }

    interface UpdateTeachingPlanInfoModel {
        void updateTeachingPlanInfo(Map<String, String> params, UpdateTeachingPlanInfoCallback callback);

        void removeCourseFromTeachingPlan(String courseID, UpdateTeachingPlanInfoCallback callback);
    }

    interface UpdateTeachingPlanInfoPresenter {
        void updateTeachingPlanInfo(Map<String, String> params);

        void removeCourseFromTeachingPlan(String courseID);
    }

    interface UpdateTeachingPlanInfoView extends BaseView {
        void removeCourseFromTeachingPlanFailed(String msg);

        void removeCourseFromTeachingPlanSuccess();

        void updateTeachingPlanInfoFailed(String msg);

        void updateTeachingPlanInfoSuccess();
    }
}
