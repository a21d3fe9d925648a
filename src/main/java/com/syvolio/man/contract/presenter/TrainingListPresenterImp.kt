/*
 * Loads a list of trainings from a parameter map through a TrainingListModelImp. Its callback
 * passes the whole BaseListData result, a failure message or completion straight to the attached
 * view. The view, model and callback are all set in the constructor, and nothing here clears the
 * callback, so it stays in place for every call.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.TrainingListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.TrainingListModelImp

class TrainingListPresenterImp(view: TrainingListContract.TrainingListView) : BasePresenter<TrainingListContract.TrainingListView>(), TrainingListContract.TrainingListPresenter {
    private var model: TrainingListContract.TrainingListModel? = null
    var callback: TrainingListContract.TrainingListCallback;

    init {
        attachView(view);
        model = TrainingListModelImp();
        callback = object : TrainingListContract.TrainingListCallback {
            override fun loadTrainingListSuccess(trainingEntity: BaseListData<TrainingEntity>) {
                this@TrainingListPresenterImp.view.loadTrainingListSuccess(trainingEntity);
            }

            override fun loadTrainingListFailed(msg: String) {
                this@TrainingListPresenterImp.view.loadTrainingListFailed(msg);
            }

            override fun onComplete() {
                this@TrainingListPresenterImp.view.onComplete();
            }
        }

    }

    override fun loadTrainingList(params: Map<String, String>) {
        // The map is handed to the model unchanged.
        model?.loadTrainingList(params, callback);

    }
}
