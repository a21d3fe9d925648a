package com.syvolio.man.contract

import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BaseView

interface TrainingListContract {

    interface TrainingListCallback {
        fun loadTrainingListSuccess(trainingEntity: BaseListData<TrainingEntity>)
        fun loadTrainingListFailed(msg: String)
        fun onComplete()
    }

    interface TrainingListModel {
        fun loadTrainingList(params: MutableMap<String, String>, trainingListCallback: TrainingListContract.TrainingListCallback?)
    }

    interface TrainingListPresenter {
        fun loadTrainingList(params: Map<String, String>)
    }

    interface TrainingListView : BaseView {
        fun loadTrainingListFailed(msg: String)
        fun loadTrainingListSuccess(trainingEntity: BaseListData<TrainingEntity>)
    }
}
