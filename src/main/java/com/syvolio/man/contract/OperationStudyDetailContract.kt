package com.syvolio.man.contract

import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.man.contract.base.BaseView

interface OperationStudyDetailContract {

    interface OperationStudyDetailCallback {
        fun loadOperationStudyDetailSuccess(operationStudyEntity: OperationStudyEntity)
        fun loadOperationStudyDetailFailed(msg: String)
        fun onComplete()
    }

    interface OperationStudyDetailModel {
        fun loadOperationStudyDetail(studyID: String, callback: OperationStudyDetailContract.OperationStudyDetailCallback?)
        fun getOperationStudyEntity(): OperationStudyEntity?
    }

    interface OperationStudyDetailPresenter {
        fun loadOperationStudyDetail(studyID: String)
        fun getOperationStudyEntity(): OperationStudyEntity?
    }

    interface OperationStudyDetailView : BaseView {
        fun loadOperationStudyDetailFailed(msg: String)
        fun loadOperationStudyDetailSuccess(data: OperationStudyEntity)
    }
}
