package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface CreateTeachingPlanContract {

    interface CreateTeachingPlanCallback {
        fun createTeachingPlanSuccess()
        fun createTeachingPlanFailed(msg: String)
        fun onComplete()
    }

    interface CreateTeachingPlanModel {
        fun createTeachingPlan(params: Map<String, String>, callback: CreateTeachingPlanContract.CreateTeachingPlanCallback?)
    }

    interface CreateTeachingPlanPresenter {
        fun createTeachingPlan(params: Map<String, String>)
    }

    interface CreateTeachingPlanView : BaseView {
        fun createTeachingPlanFailed(msg: String)
        fun createTeachingPlanSuccess()
    }
}
