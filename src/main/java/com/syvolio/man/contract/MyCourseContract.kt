package com.syvolio.man.contract

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.base.BaseView

interface MyCourseContract {

    interface MyCourseCallback {
        fun loadMyCourseSuccess(courses: BaseListData<CourseEntity>)
        fun loadMyCourseFailed(msg: String)
        fun onComplete()
    }

    interface MyCourseModel {
        fun loadMyCourse(path: String, pag: Int, name: String, callback: MyCourseContract.MyCourseCallback?)
    }

    interface MyCoursePresenter {
        fun loadMyCourse(path :String, pag: Int, name: String)
    }

    interface MyCourseView : BaseView {
        fun loadMyCourseFailed(msg: String)
        fun loadMyCourseSuccess(courses: BaseListData<CourseEntity>)
    }
}
