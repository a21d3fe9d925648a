/*
 * Declares loading TrainingEntity items wrapped in BaseListData from a map of string parameters.
 * The model takes the map plus a callback for the list or a failure message, and the presenter
 * takes the map alone.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TrainingEntity;
import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface TrainingListContract {

    interface TrainingListCallback {
        void loadTrainingListSuccess(BaseListData<TrainingEntity> trainingEntity);

        void loadTrainingListFailed(String msg);

        void onComplete();
    }

    interface TrainingListModel {
        void loadTrainingList(Map<String, String> params, TrainingListContract.TrainingListCallback trainingListCallback);
    }

    interface TrainingListPresenter {
        void loadTrainingList(Map<String, String> params);
    }

    interface TrainingListView extends BaseView {
        void loadTrainingListFailed(String msg);

        void loadTrainingListSuccess(BaseListData<TrainingEntity> trainingEntity);
    }
}
