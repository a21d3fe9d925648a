/*
 * Loads a single training's details by ID through a TrainingDetailModelImp. A callback built in
 * the constructor forwards the model's success entity, failure message and completion to the
 * attached view. getTrainingEntity reads the entity held by the model, so it reflects whatever the
 * model last stored.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TrainingEntity
import com.syvolio.man.contract.TrainingDetailContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.TrainingDetailModelImp

class TrainingDetailPresenterImp(view: TrainingDetailContract.TrainingDetailView) : BasePresenter<TrainingDetailContract.TrainingDetailView>(), TrainingDetailContract.TrainingDetailPresenter {
    private var model: TrainingDetailContract.TrainingDetailModel? = null
    /**
     * This field is non-null and assigned in init, so every load passes the same callback instance
     * to the model.
     */
    var callback: TrainingDetailContract.TrainingDetailCallback;

    init {
        attachView(view);
        model = TrainingDetailModelImp();
        callback = object : TrainingDetailContract.TrainingDetailCallback {
            override fun loadTrainingDetailSuccess(trainingEntity: TrainingEntity) {
                this@TrainingDetailPresenterImp.view.loadTrainingDetailSuccess(trainingEntity);
            }

            override fun loadTrainingDetailFailed(msg: String) {
                this@TrainingDetailPresenterImp.view.loadTrainingDetailFailed(msg);
            }

            override fun onComplete() {
                this@TrainingDetailPresenterImp.view.onComplete();
            }
        }

    }
    override fun loadTrainingDetail(trainingID: String) {
        model?.loadTrainingDetail(trainingID, callback);

    }

    override fun getTrainingEntity(): TrainingEntity? {
        return  model?.trainingEntity;
    }

}
