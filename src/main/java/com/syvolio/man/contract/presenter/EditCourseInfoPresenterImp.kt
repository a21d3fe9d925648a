/*
 * Routes every course-editing request from the view to EditCourseInfoModelImp: course info
 * updates, adding, updating and deleting steps, and adding and removing step videos. All six
 * request methods share one callback object. Each of its success and failure methods forwards to
 * the view method of the same name, and failure messages pass through unchanged. Params maps go to
 * the model as given, so the caller sets the keys the request needs. After detachView, the shared
 * callback is null for any later request.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.EditCourseContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.EditCourseInfoModelImp

/**
 * ClassName      EditCourseInfoPresenterImp
 * Description    编辑课程Presenter层实现类
 */
class EditCourseInfoPresenterImp(planView: EditCourseContract.EditCourseView) : BasePresenter<EditCourseContract.EditCourseView>(), EditCourseContract.EditCoursePresenter {
    /**
     * Public and created at declaration, so it exists before init runs and can be replaced from
     * outside. A null model turns every request into a no-op.
     */
    var model: EditCourseContract.EditCourseModel? = EditCourseInfoModelImp()
    private var callback: EditCourseContract.EditCourseCallback? = null

    init {
        attachView(planView)
        // Bound once in init and reused for every request. Requests of different kinds all report
        // through this one object, and the view tells them apart only by which method is called.
        callback = object : EditCourseContract.EditCourseCallback {
            override fun updateCourseInfoSuccess() {
                getView()!!.updateCourseInfoSuccess()
            }

            override fun updateCourseInfoFailed(msg: String) {
                getView()!!.updateCourseInfoFailed(msg)
            }

            override fun addCourseStepSuccess() {
                getView()!!.addCourseStepSuccess()
            }

            override fun addCourseStepFailed(msg: String) {
                getView()!!.addCourseStepFailed(msg)
            }

            override fun updateCourseStepInfoSuccess() {
                getView()!!.updateCourseStepInfoSuccess()
            }

            override fun updateCourseStepInfoFailed(msg: String) {
                getView()!!.updateCourseStepInfoFailed(msg)
            }

            override fun deleteCourseStepSuccess() {
                getView()!!.deleteCourseStepSuccess()
            }

            override fun deleteCourseStepFailed(msg: String) {
                getView()!!.deleteCourseStepFailed(msg)
            }

            override fun addStepVideoSuccess() {
                getView()!!.addStepVideoSuccess()
            }

            override fun addStepVideoFailed(msg: String) {
                getView()!!.addStepVideoFailed(msg)
            }

            override fun deleteStepVideoSuccess() {
                getView()!!.deleteStepVideoSuccess()
            }

            override fun deleteStepVideoFailed(msg: String) {
                getView()!!.deleteStepVideoFailed(msg)
            }

            override fun onComplete() {
            }
        }
    }

    override fun updateCourseInfo(params: Map<String, String>) {
        model?.updateCourseInfo(params, callback)
    }

    override fun addCourseStep(params: Map<String, String>) {
        model?.addCourseStep(params, callback)
    }

    override fun updateCourseStepInfo(params: Map<String, String>) {
        model?.updateCourseStepInfo(params, callback)
    }

    /**
     * Takes only the step ID instead of a params map and passes it through unchanged.
     */
    override fun deleteCourseStep(stepID: String) {
        model?.deleteCourseStep(stepID, callback)
    }

    override fun addStepVideo(params: Map<String, String>) {
        model?.addStepVideo(params, callback)
    }

    /**
     * Takes a single id string and passes it to the model unchanged, with no check for an empty
     * value.
     */
    override fun deleteStepVideo(id: String) {
        model?.deleteStepVideo(id, callback)
    }

    /**
     * Clears the shared callback after the base detach, so all six request methods pass null from
     * then on.
     */
    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }


}
