package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface SortCourseContract {

    interface SortCourseCallback {
        fun sortCourseSuccess()
        fun sortCourseFailed(msg: String)
        fun onComplete()
    }

    interface SortCourseModel {
        fun sortCourse(params: MutableMap<String, String>, callback: SortCourseContract.SortCourseCallback?)
    }

    interface SortCoursePresenter {
        fun sortCourse(params: Map<String, String>)
    }

    interface SortCourseView : BaseView {
        fun sortCourseFailed(msg: String)
        fun sortCourseSuccess()
    }
}
