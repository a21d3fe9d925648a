package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface TeachingPlanBindingCourseContract {

    interface TeachingPlanBindingCourseCallback {
        fun teachingPlanBindingCourseSuccess()
        fun teachingPlanBindingCourseFailed(msg: String)
        fun onComplete()
    }

    interface TeachingPlanBindingCourseModel {
        fun teachingPlanBindingCourse(params: MutableMap<String, String>, callback: TeachingPlanBindingCourseContract.TeachingPlanBindingCourseCallback?)
    }

    interface TeachingPlanBindingCoursePresenter {
        fun teachingPlanBindingCourse(params: Map<String, String>)
    }

    interface TeachingPlanBindingCourseView : BaseView {
        fun teachingPlanBindingCourseFailed(msg: String)
        fun teachingPlanBindingCourseSuccess()
    }
}
