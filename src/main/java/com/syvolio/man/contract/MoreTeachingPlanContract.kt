package com.syvolio.man.contract

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.base.BaseView

interface MoreTeachingPlanContract {

    interface MoreTeachingPlanCallback {
        fun loadMoreTeachingPlanSuccess(materialBeans: List<TeachingPlanDetailEntity>)
        fun loadMoreTeachingPlanFailed(msg: String)
        fun onComplete()
    }

    interface MoreTeachingPlanModel {
        fun loadMoreTeachingPlan(callback: MoreTeachingPlanContract.MoreTeachingPlanCallback?)
    }

    interface MoreTeachingPlanPresenter {
        fun loadMoreTeachingPlan()
    }

    interface MoreTeachingPlanView : BaseView {
        fun loadMoreTeachingPlanFailed(msg: String)
        fun loadMoreTeachingPlanSuccess(materialBeans: List<TeachingPlanDetailEntity>)
    }
}
