package com.syvolio.man.contract

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BaseView

interface MyMaterialListContract {

    interface MyMaterialCallback {
        fun loadMyMaterialSuccess(materialList: BaseListData<TeachingPlanDetailEntity>)
        fun loadMyMaterialFailed(msg: String)
        fun onComplete()
    }

    interface MyMaterialModel {
    }

    interface MyMaterialPresenter {
        fun loadMyMaterial(pag: Int)
    }

    interface MyMaterialView : BaseView {
        fun loadMyMaterialFailed(msg: String)
        fun loadMyMaterialSuccess(materialList: BaseListData<TeachingPlanDetailEntity>)
    }
}
