/*
 * Declares loading one OperationStudyEntity by its studyID string and reading it back. The load
 * returns nothing and reports the entity or a failure message through the callback.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.OperationStudyEntity;
import com.syvolio.man.contract.base.BaseView;

public interface OperationStudyDetailContract {

    interface OperationStudyDetailCallback {
        void loadOperationStudyDetailSuccess(OperationStudyEntity operationStudyEntity);

        void loadOperationStudyDetailFailed(String msg);

        void onComplete();
    }

    interface OperationStudyDetailModel {
        void loadOperationStudyDetail(String studyID, OperationStudyDetailContract.OperationStudyDetailCallback callback);

        /**
         * Returns the entity directly rather than through a callback; its value before a load
         * succeeds is decided by the implementing class.
         */
        OperationStudyEntity getOperationStudyEntity();
    }

    interface OperationStudyDetailPresenter {
        void loadOperationStudyDetail(String studyID);

        OperationStudyEntity getOperationStudyEntity();
    }

    interface OperationStudyDetailView extends BaseView {
        void loadOperationStudyDetailFailed(String msg);

        void loadOperationStudyDetailSuccess(OperationStudyEntity data);
    }
}
