/*
 * Interfaces for creating a teaching plan from a string map of fields. Success carries no data and
 * failure carries a message string, and the callback alone adds onComplete.
 */
package com.syvolio.man.contract;

import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface CreateTeachingPlanContract {

    interface CreateTeachingPlanCallback {
        void createTeachingPlanSuccess();

        void createTeachingPlanFailed(String msg);

        void onComplete();
    }

    interface CreateTeachingPlanModel {
        void createTeachingPlan(Map<String, String> params, CreateTeachingPlanContract.CreateTeachingPlanCallback callback);
    }

    interface CreateTeachingPlanPresenter {
        void createTeachingPlan(Map<String, String> params);
    }

    interface CreateTeachingPlanView extends BaseView {
        void createTeachingPlanFailed(String msg);

        void createTeachingPlanSuccess();
    }
}
