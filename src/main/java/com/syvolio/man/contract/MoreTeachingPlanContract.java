/*
 * Declares an argument-free load of a plain List of TeachingPlanDetailEntity, not the BaseListData
 * wrapper used by the paged list contracts. The result or a failure message goes to the callback,
 * and the view declares the same outcomes.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.man.contract.base.BaseView;
import java.util.List;

public interface MoreTeachingPlanContract {

    interface MoreTeachingPlanCallback {
        void loadMoreTeachingPlanSuccess(List<TeachingPlanDetailEntity> materialBeans);

        void loadMoreTeachingPlanFailed(String msg);

        void onComplete();
    }

    interface MoreTeachingPlanModel {
        void loadMoreTeachingPlan(MoreTeachingPlanContract.MoreTeachingPlanCallback callback);
    }

    interface MoreTeachingPlanPresenter {
        void loadMoreTeachingPlan();
    }

    interface MoreTeachingPlanView extends BaseView {
        void loadMoreTeachingPlanFailed(String msg);

        void loadMoreTeachingPlanSuccess(List<TeachingPlanDetailEntity> materialBeans);
    }
}
