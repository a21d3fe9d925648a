/*
 * Declares loading TeachingPlanDetailEntity items wrapped in BaseListData, given a path string and
 * an int pag. The model takes these plus a callback for the list or a failure message. The
 * presenter takes the two arguments alone, and the view declares the same outcomes.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.man.contract.base.BaseView;

public interface MyTeachingPlanListContract {

    interface MyTeachingPlanListCallback {
        void loadTeachingPlanSuccess(BaseListData<TeachingPlanDetailEntity> teachingPlans);

        void loadTeachingPlanFailed(String msg);

        void onComplete();
    }

    interface MyTeachingPlanListModel {
        /**
         * Path comes before pag here, as in the order and course list contracts, so callers must
         * keep that argument order.
         */
        void loadTeachingPlan(String path, int pag, MyTeachingPlanListContract.MyTeachingPlanListCallback callback);
    }

    interface MyTeachingPlanListPresenter {
        void loadTeachingPlan(String path, int pag);
    }

    interface MyTeachingPlanListView extends BaseView {
        void loadTeachingPlanFailed(String msg);

        void loadTeachingPlanSuccess(BaseListData<TeachingPlanDetailEntity> teachingPlans);
    }
}
