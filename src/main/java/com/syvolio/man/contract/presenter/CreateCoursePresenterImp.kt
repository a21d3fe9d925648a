/*
 * Submits a parameter map to a CreateCourseModelImp's addSelfBuildCourse and relays the reply to
 * the view. The init block attaches the view, creates the model and builds the callback. On
 * success the callback passes along the courseID string the model supplies; on failure it passes
 * the message.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.CreateCourseContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.CreateCourseModelImp

class CreateCoursePresenterImp(view: CreateCourseContract.AddSelfBuildCourseView) : BasePresenter<CreateCourseContract.AddSelfBuildCourseView>(), CreateCourseContract.AddSelfBuildCoursePresenter {

    private var model: CreateCourseContract.AddSelfBuildCourseModel? = null
    var callback: CreateCourseContract.AddSelfBuildCourseCallback? = null

    init {
        attachView(view)
        model = CreateCourseModelImp()
        callback = object : CreateCourseContract.AddSelfBuildCourseCallback {
            override fun addSelfBuildCourseSuccess(courseID: String) {
                this@CreateCoursePresenterImp.view.addSelfBuildCourseSuccess(courseID)
            }

            override fun addSelfBuildCourseFailed(msg: String) {
                this@CreateCoursePresenterImp.view.addSelfBuildCourseFailed(msg)
            }

            override fun onComplete() {
                this@CreateCoursePresenterImp.view.onComplete()
            }
        }
    }

    /**
     * The map goes to the model as is, together with the shared callback, which is null once
     * detachView has run.
     */
    override fun addSelfBuildCourse(params: Map<String, String>) { model?.addSelfBuildCourse(params, callback) }

    override fun detachView() {
        super.detachView()
        if (callback != null)
            callback = null
    }
}
