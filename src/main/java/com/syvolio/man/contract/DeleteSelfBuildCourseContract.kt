package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface DeleteSelfBuildCourseContract {

    interface DeleteSelfBuildCourseCallback {
        fun deleteSelfBuildCourseSuccess()
        fun deleteSelfBuildCourseFailed(msg: String)
        fun onComplete()
    }

    interface DeleteSelfBuildCourseModel {
        fun deleteSelfBuildCourse(courseID: String, callback: DeleteSelfBuildCourseContract.DeleteSelfBuildCourseCallback?)
    }

    interface DeleteSelfBuildCoursePresenter {
        fun deleteSelfBuildCourse(courseID: String)
    }

    interface DeleteSelfBuildCourseView : BaseView {
        fun deleteSelfBuildCourseFailed(msg: String)
        fun deleteSelfBuildCourseSuccess()
    }
}
