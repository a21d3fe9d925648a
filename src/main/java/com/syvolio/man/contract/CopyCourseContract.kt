package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface CopyCourseContract {

    interface CopyCourseCallback {
        fun copyCourseSuccess()
        fun copyCourseFailed(msg: String)
        fun onComplete()
    }

    interface CopyCourseModel {
        fun copyCourse(studyProcessId: String, copycourseCallback: CopyCourseContract.CopyCourseCallback?)
    }

    interface CopyCoursePresenter {
        fun copyCourse(studyProcessId: String)
    }

    interface CopyCourseView : BaseView {
        fun copyCourseFailed(msg: String)
        fun copyCourseSuccess()
    }
}
