package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface CreateCourseContract {

    interface AddSelfBuildCourseCallback {
        fun addSelfBuildCourseSuccess(courseID: String)
        fun addSelfBuildCourseFailed(msg: String)
        fun onComplete()
    }

    interface AddSelfBuildCourseModel {
        fun addSelfBuildCourse(params: Map<String, String>, callback: CreateCourseContract.AddSelfBuildCourseCallback?)
    }

    interface AddSelfBuildCoursePresenter {
        fun addSelfBuildCourse(params: Map<String, String>)
    }

    interface AddSelfBuildCourseView : BaseView {
        fun addSelfBuildCourseFailed(msg: String)
        fun addSelfBuildCourseSuccess(courseID: String)
    }
}
