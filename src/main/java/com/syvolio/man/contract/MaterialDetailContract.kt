package com.syvolio.man.contract

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.base.BaseView

interface MaterialDetailContract {

    interface MaterialDetailCallback {
        fun loadMaterialDetailSuccess(data: TeachingPlanDetailEntity)
        fun loadMaterialDetailFailed(msg: String)
        fun onComplete()
    }

    interface MaterialDetailModel {
        fun loadMaterialDetail(params: Map<String, String>, callback: MaterialDetailContract.MaterialDetailCallback?)
    }

    interface MaterialDetailPresenter {
        fun loadMaterialDetail(params: Map<String, String>)
        fun getMaterialDetailData(): TeachingPlanDetailEntity?
    }

    interface MaterialDetailView : BaseView {
        fun loadMaterialDetailFailed(msg: String)
        fun loadMaterialDetailSuccess(materialBean: TeachingPlanDetailEntity)
    }
}
