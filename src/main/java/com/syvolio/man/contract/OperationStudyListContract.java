/*
 * Declares loading OperationStudyEntity items wrapped in BaseListData for a given int pag. The
 * model reports the list or a failure message through the callback, and the presenter takes pag
 * alone.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.OperationStudyEntity;
import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.man.contract.base.BaseView;

public interface OperationStudyListContract {

    interface OperationStudyListCallback {
        /**
         * The parameter is named trainingEntity although its element type is OperationStudyEntity.
         */
        void loadOperationStudyListSuccess(BaseListData<OperationStudyEntity> trainingEntity);

        void loadOperationStudyListFailed(String msg);

        void onComplete();
    }

    interface OperationStudyListModel {
        void loadOperationStudyList(int pag, OperationStudyListContract.OperationStudyListCallback callback);
    }

    interface OperationStudyListPresenter {
        void loadOperationStudyList(int pag);
    }

    interface OperationStudyListView extends BaseView {
        void loadOperationStudyListFailed(String msg);

        void loadOperationStudyListSuccess(BaseListData<OperationStudyEntity> trainingEntity);
    }
}
