package com.syvolio.man.contract

import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BaseView

interface OperationStudyListContract {

    interface OperationStudyListCallback {
        fun loadOperationStudyListSuccess(trainingEntity: BaseListData<OperationStudyEntity>)
        fun loadOperationStudyListFailed(msg: String)
        fun onComplete()
    }

    interface OperationStudyListModel {
        fun loadOperationStudyList(pag: Int, callback: OperationStudyListContract.OperationStudyListCallback?)
    }

    interface OperationStudyListPresenter {
        fun loadOperationStudyList(pag: Int)
    }

    interface OperationStudyListView : BaseView {
        fun loadOperationStudyListFailed(msg: String)
        fun loadOperationStudyListSuccess(trainingEntity: BaseListData<OperationStudyEntity>)
    }
}
