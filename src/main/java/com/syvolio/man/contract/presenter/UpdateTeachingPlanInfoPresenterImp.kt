/*
 * Handles two edits to a teaching plan through an UpdateTeachingPlanInfoModelImp: updating its
 * info from a parameter map and removing a course by ID. One callback, built in the constructor,
 * carries results for both operations. Each operation has its own success and failure methods on
 * that callback, so the view can tell which request finished, but onComplete is shared and does
 * not say which. detachView runs the base detach and then clears the callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.UpdateTeachingPlanInfoContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.UpdateTeachingPlanInfoModelImp

class UpdateTeachingPlanInfoPresenterImp(view: UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoView)
    : BasePresenter<UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoView>(),
        UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoPresenter {
    private var model: UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoModel? = null
    var callback: UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoCallback? = null

    init {
        attachView(view)
        model = UpdateTeachingPlanInfoModelImp()
        // Every method here only forwards to the view method of the same name with the same
        // arguments.
        callback = object : UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoCallback {
            override fun updateTeachingPlanInfoSuccess() {
                this@UpdateTeachingPlanInfoPresenterImp.view.updateTeachingPlanInfoSuccess()
            }

            override fun updateTeachingPlanInfoFailed(msg: String) {
                this@UpdateTeachingPlanInfoPresenterImp.view.updateTeachingPlanInfoFailed(msg)
            }

            override fun removeCourseFromTeachingPlanSuccess() {
                this@UpdateTeachingPlanInfoPresenterImp.view.removeCourseFromTeachingPlanSuccess()
            }

            override fun removeCourseFromTeachingPlanFailed(msg: String) {
                this@UpdateTeachingPlanInfoPresenterImp.view.removeCourseFromTeachingPlanFailed(msg)
            }

            override fun onComplete() {
                this@UpdateTeachingPlanInfoPresenterImp.view.onComplete()
            }

        }
    }

    override fun updateTeachingPlanInfo(params: Map<String, String>) {
        model?.updateTeachingPlanInfo(params, callback)
    }

    override fun removeCourseFromTeachingPlan(courseID: String) {
        // This uses the same callback as updateTeachingPlanInfo, so both kinds of result return
        // through it.
        model?.removeCourseFromTeachingPlan(courseID, callback)
    }

    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }
}
