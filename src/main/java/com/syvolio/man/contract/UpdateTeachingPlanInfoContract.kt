package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface UpdateTeachingPlanInfoContract {

    interface UpdateTeachingPlanInfoCallback {
        fun updateTeachingPlanInfoSuccess()
        fun updateTeachingPlanInfoFailed(msg: String)
        fun removeCourseFromTeachingPlanSuccess()
        fun removeCourseFromTeachingPlanFailed(msg: String)
        fun onComplete()
    }

    interface UpdateTeachingPlanInfoModel {
        fun updateTeachingPlanInfo(params: Map<String, String>, callback: UpdateTeachingPlanInfoCallback?)
        fun removeCourseFromTeachingPlan(courseID: String, callback: UpdateTeachingPlanInfoCallback?)
    }

    interface UpdateTeachingPlanInfoPresenter {
        fun updateTeachingPlanInfo(params: Map<String, String>)
        fun removeCourseFromTeachingPlan(courseID: String)
    }

    interface UpdateTeachingPlanInfoView : BaseView {
        fun removeCourseFromTeachingPlanFailed(msg: String)
        fun removeCourseFromTeachingPlanSuccess()
        fun updateTeachingPlanInfoFailed(msg: String)
        fun updateTeachingPlanInfoSuccess()
    }
}
