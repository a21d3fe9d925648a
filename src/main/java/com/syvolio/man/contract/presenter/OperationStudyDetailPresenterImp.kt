/*
 * Loads one operation-study record by its ID. Construction attaches the view, makes the detail
 * model and builds a callback that forwards the loaded entity, failure message or completion to
 * the view. loadOperationStudyDetail passes the ID and the callback to the model.
 * getOperationStudyEntity reads the entity back from the model instead of storing it here.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.man.contract.OperationStudyDetailContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.OperationStudyDetailModelImp

class OperationStudyDetailPresenterImp(view: OperationStudyDetailContract.OperationStudyDetailView)
    : BasePresenter<OperationStudyDetailContract.OperationStudyDetailView>(), OperationStudyDetailContract.OperationStudyDetailPresenter {

    private var model: OperationStudyDetailContract.OperationStudyDetailModel? = null
    /**
     * Non-null and assigned in init; nothing in this class clears it.
     */
    var callback: OperationStudyDetailContract.OperationStudyDetailCallback
    init {
        super.attachView(view)
        model = OperationStudyDetailModelImp()

        callback = object :OperationStudyDetailContract.OperationStudyDetailCallback{
            override fun loadOperationStudyDetailSuccess(operationStudyEntity: OperationStudyEntity) {
                getView().loadOperationStudyDetailSuccess(operationStudyEntity)
            }

            override fun loadOperationStudyDetailFailed(msg: String) {
                getView().loadOperationStudyDetailFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    /**
     * The ID is passed through unchanged, and the result arrives only through the callback.
     */
    override fun loadOperationStudyDetail(studyID: String) {
        model?.loadOperationStudyDetail(studyID,callback)
    }

    /**
     * Returns null when model is null; otherwise it returns whatever the model currently keeps.
     */
    override fun getOperationStudyEntity(): OperationStudyEntity? {
        return model?.getOperationStudyEntity()
    }
}
