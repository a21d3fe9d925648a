/*
 * Declares loading a TeachingPlanDetailEntity from a map of string parameters and reading it back.
 * The load method returns nothing and reports through the callback. The model and the presenter
 * also each declare a getter that returns the entity directly.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface MaterialDetailContract {

    interface MaterialDetailCallback {
        void loadMaterialDetailSuccess(TeachingPlanDetailEntity data);

        void loadMaterialDetailFailed(String msg);

        void onComplete();
    }

    interface MaterialDetailModel {
        void loadMaterialDetail(Map<String, String> params, MaterialDetailContract.MaterialDetailCallback callback);

        /**
         * What this returns before any load has succeeded is decided by the implementing class.
         */
        TeachingPlanDetailEntity getMaterialDetailData();
    }

    interface MaterialDetailPresenter {
        void loadMaterialDetail(Map<String, String> params);

        TeachingPlanDetailEntity getMaterialDetailData();
    }

    interface MaterialDetailView extends BaseView {
        void loadMaterialDetailFailed(String msg);

        void loadMaterialDetailSuccess(TeachingPlanDetailEntity materialBean);
    }
}
