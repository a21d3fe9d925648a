/*
 * Declares loading one TrainingEntity by its trainingID string, reported through the callback as
 * the entity or a failure message. The model and the presenter also each declare a getter that
 * returns a TrainingEntity directly.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.TrainingEntity;
import com.syvolio.man.contract.base.BaseView;

public interface TrainingDetailContract {

    interface TrainingDetailCallback {
        void loadTrainingDetailSuccess(TrainingEntity trainingEntity);

        void loadTrainingDetailFailed(String msg);

        void onComplete();
    }

    interface TrainingDetailModel {
        void loadTrainingDetail(String trainingID, TrainingDetailContract.TrainingDetailCallback trainingDetailCallback);

        TrainingEntity getTrainingEntity();
    }

    interface TrainingDetailPresenter {
        void loadTrainingDetail(String trainingID);

        TrainingEntity getTrainingEntity();
    }

    interface TrainingDetailView extends BaseView {
        void loadTrainingDetailFailed(String msg);

        void loadTrainingDetailSuccess(TrainingEntity data);
    }
}
