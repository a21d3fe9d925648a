/*
 * Declares loading one TeachingPlanDetailEntity by a teachingPlanID string and reading it back.
 * This is the same entity type that the material detail contract loads from a parameter map
 * instead.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.man.contract.base.BaseView;

public interface TeachingPlanDetailContract {

    interface TeachingPlanDetailCallback {
        void loadTeachingPlanDetailSuccess(TeachingPlanDetailEntity data);

        void loadTeachingPlanDetailFailed(String msg);

        void onComplete();
    }

    interface TeachingPlanDetailModel {
        void loadTeachingPlanDetail(String teachingPlanID, TeachingPlanDetailContract.TeachingPlanDetailCallback callback);

        /**
         * Returns the entity directly, unlike the load, which returns nothing and reports through
         * the callback; its value before a load succeeds is decided by the implementing class.
         */
        TeachingPlanDetailEntity getTeachingPlanEntity();
    }

    interface TeachingPlanDetailPresenter {
        void loadTeachingPlanDetail(String teachingPlanID);

        TeachingPlanDetailEntity getTeachingPlanEntity();
    }

    interface TeachingPlanDetailView extends BaseView {
        void loadTeachingPlanDetailFailed(String msg);

        void loadTeachingPlanDetailSuccess(TeachingPlanDetailEntity data);
    }
}
