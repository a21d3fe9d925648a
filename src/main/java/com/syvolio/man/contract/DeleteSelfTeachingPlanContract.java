/*
 * Declares the roles for deleting a teaching plan by its ID string. The model takes the ID plus a
 * callback that reports success or a failure message. The presenter takes the ID alone, and the
 * view, extending BaseView, receives the same success or failure.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;

public interface DeleteSelfTeachingPlanContract {

    interface DeleteSelfTeachingPlanCallback {
        void deleteSelfTeachingPlanSuccess();

        void deleteSelfTeachingPlanFailed(String msg);

        void onComplete();
    }

    interface DeleteSelfTeachingPlanModel {
        void deleteSelfTeachingPlan(String teachingPlanID, DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanCallback callback);
    }

    interface DeleteSelfTeachingPlanPresenter {
        void deleteSelfTeachingPlan(String teachingPlanID);
    }

    interface DeleteSelfTeachingPlanView extends BaseView {
        void deleteSelfTeachingPlanFailed(String msg);

        void deleteSelfTeachingPlanSuccess();
    }
}
