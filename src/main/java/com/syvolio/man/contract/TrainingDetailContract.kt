package com.syvolio.man.contract

import com.syvolio.main.entity.TrainingEntity
import com.syvolio.man.contract.base.BaseView

interface TrainingDetailContract {

    interface TrainingDetailCallback {
        fun loadTrainingDetailSuccess(trainingEntity: TrainingEntity)
        fun loadTrainingDetailFailed(msg: String)
        fun onComplete()
    }

    interface TrainingDetailModel {
        fun loadTrainingDetail(trainingID: String, trainingDetailCallback: TrainingDetailContract.TrainingDetailCallback?)
        fun getTrainingEntity(): TrainingEntity?
    }

    interface TrainingDetailPresenter {
        fun loadTrainingDetail(trainingID: String)
        fun getTrainingEntity(): TrainingEntity?
    }

    interface TrainingDetailView : BaseView {
        fun loadTrainingDetailFailed(msg: String)
        fun loadTrainingDetailSuccess(data: TrainingEntity)
    }
}
