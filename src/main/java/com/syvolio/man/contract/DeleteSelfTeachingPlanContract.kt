package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface DeleteSelfTeachingPlanContract {

    interface DeleteSelfTeachingPlanCallback {
        fun deleteSelfTeachingPlanSuccess()
        fun deleteSelfTeachingPlanFailed(msg: String)
        fun onComplete()
    }

    interface DeleteSelfTeachingPlanModel {
        fun deleteSelfTeachingPlan(teachingPlanID: String, callback: DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanCallback?)
    }

    interface DeleteSelfTeachingPlanPresenter {
        fun deleteSelfTeachingPlan(teachingPlanID: String)
    }

    interface DeleteSelfTeachingPlanView : BaseView {
        fun deleteSelfTeachingPlanFailed(msg: String)
        fun deleteSelfTeachingPlanSuccess()
    }
}
