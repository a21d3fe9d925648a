package com.syvolio.man.contract

import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.base.BaseView

interface CourseInfoContract {

    interface CourseInfoCallback {
        fun loadCourseInfoSuccess(courseEntity: CourseEntity)
        fun loadCourseInfoFailed(msg: String)
        fun onComplete()
    }

    interface CourseInfoModel {
        fun loadCourseInfo(courseID: String, callback: CourseInfoContract.CourseInfoCallback?)
        fun getCourseInfoEntity(): CourseEntity?
    }

    interface CourseInfoPresenter {
        fun loadCourseInfo(courseID: String)
        fun getCourseInfoEntity(): CourseEntity?
    }

    interface CourseInfoView : BaseView {
        fun loadCourseInfoFailed(msg: String)
        fun loadCourseInfoSuccess(courseEntity: CourseEntity)
    }
}
