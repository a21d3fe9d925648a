package com.syvolio.man.contract

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.base.BaseView

interface TeachingPlanDetailContract {

    interface TeachingPlanDetailCallback {
        fun loadTeachingPlanDetailSuccess(data: TeachingPlanDetailEntity)
        fun loadTeachingPlanDetailFailed(msg: String)
        fun onComplete()
    }

    interface TeachingPlanDetailModel {
        fun loadTeachingPlanDetail(teachingPlanID: String, callback: TeachingPlanDetailContract.TeachingPlanDetailCallback?)
        fun getTeachingPlanEntity(): TeachingPlanDetailEntity?
    }

    interface TeachingPlanDetailPresenter {
        fun loadTeachingPlanDetail(teachingPlanID: String)
        fun getTeachingPlanEntity(): TeachingPlanDetailEntity?
    }

    interface TeachingPlanDetailView : BaseView {
        fun loadTeachingPlanDetailFailed(msg: String)
        fun loadTeachingPlanDetailSuccess(data: TeachingPlanDetailEntity)
    }
}
