/*
 * Sends a course id to a DeleteSelfBuildCourseModelImp's deleteSelfBuildCourse and reports the
 * outcome to the view. The constructor attaches the view, creates the model and builds the single
 * callback. Success carries no data, failure carries a message, and onComplete is forwarded
 * separately. detachView lets the base class detach first and then nulls the callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.DeleteSelfBuildCourseContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.DeleteSelfBuildCourseModelImp

class DeleteSelfBuildCoursePresenterImp(view: DeleteSelfBuildCourseContract.DeleteSelfBuildCourseView) :
    BasePresenter<DeleteSelfBuildCourseContract.DeleteSelfBuildCourseView>(),
    DeleteSelfBuildCourseContract.DeleteSelfBuildCoursePresenter {

    // model
    private var model: DeleteSelfBuildCourseContract.DeleteSelfBuildCourseModel? = null
    // callback
    var callback: DeleteSelfBuildCourseContract.DeleteSelfBuildCourseCallback? = null

    init {
        attachView(view)
        model = DeleteSelfBuildCourseModelImp()
        callback = object : DeleteSelfBuildCourseContract.DeleteSelfBuildCourseCallback {
            override fun deleteSelfBuildCourseSuccess() {
                this@DeleteSelfBuildCoursePresenterImp.view.deleteSelfBuildCourseSuccess()
            }

            override fun deleteSelfBuildCourseFailed(msg: String) {
                this@DeleteSelfBuildCoursePresenterImp.view.deleteSelfBuildCourseFailed(msg)

            }

            override fun onComplete() {
                this@DeleteSelfBuildCoursePresenterImp.view.onComplete()
            }
        }
    }

    /**
     * The courseID is not checked here, so an empty string goes to the model as is; after
     * detachView, the callback sent is null.
     */
    override fun deleteSelfBuildCourse(courseID: String) { model?.deleteSelfBuildCourse(courseID, callback) }

    override fun detachView() {
        super.detachView()
        if (callback != null)
            callback = null
    }
}
