package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface EditCourseContract {

    interface EditCourseCallback {
        fun updateCourseInfoSuccess()
        fun updateCourseInfoFailed(msg: String)
        fun addCourseStepSuccess()
        fun addCourseStepFailed(msg: String)
        fun updateCourseStepInfoSuccess()
        fun updateCourseStepInfoFailed(msg: String)
        fun deleteCourseStepSuccess()
        fun deleteCourseStepFailed(msg: String)
        fun addStepVideoSuccess()
        fun addStepVideoFailed(msg: String)
        fun deleteStepVideoSuccess()
        fun deleteStepVideoFailed(msg: String)
        fun onComplete()
    }

    interface EditCourseModel {
        fun updateCourseInfo(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?)
        fun addCourseStep(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?)
        fun updateCourseStepInfo(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?)
        fun deleteCourseStep(stepID: String, callback: EditCourseContract.EditCourseCallback?)
        fun addStepVideo(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?)
        fun deleteStepVideo(id: String, callback: EditCourseContract.EditCourseCallback?)
    }

    interface EditCoursePresenter {
        fun updateCourseInfo(params: Map<String, String>)
        fun addCourseStep(params: Map<String, String>)
        fun updateCourseStepInfo(params: Map<String, String>)
        fun deleteCourseStep(stepID: String)
        fun addStepVideo(params: Map<String, String>)
        fun deleteStepVideo(id: String)
    }

    interface EditCourseView : BaseView {
        fun addCourseStepFailed(msg: String)
        fun addCourseStepSuccess()
        fun addStepVideoFailed(msg: String)
        fun addStepVideoSuccess()
        fun deleteCourseStepFailed(msg: String)
        fun deleteCourseStepSuccess()
        fun deleteStepVideoFailed(msg: String)
        fun deleteStepVideoSuccess()
        fun updateCourseInfoFailed(msg: String)
        fun updateCourseInfoSuccess()
        fun updateCourseStepInfoFailed(msg: String)
        fun updateCourseStepInfoSuccess()
    }
}
