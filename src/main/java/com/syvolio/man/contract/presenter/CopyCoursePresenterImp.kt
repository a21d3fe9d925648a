/*
 * Sends a study process id to a CopyCourseModelImp's copyCourse and tells the view the result. The
 * init block attaches the view, creates the model and builds the callback, which forwards success,
 * the failure message and completion to the view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.CopyCourseContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.CopyCourseModelImp

class CopyCoursePresenterImp(view: CopyCourseContract.CopyCourseView) :
    BasePresenter<CopyCourseContract.CopyCourseView>(),
    CopyCourseContract.CopyCoursePresenter {

    private var model: CopyCourseContract.CopyCourseModel? = null
    var callback: CopyCourseContract.CopyCourseCallback

    init {
        attachView(view)
        model = CopyCourseModelImp()
        callback = object : CopyCourseContract.CopyCourseCallback {
            override fun copyCourseSuccess() {
                this@CopyCoursePresenterImp.view.copyCourseSuccess()
            }

            override fun copyCourseFailed(msg: String) {
                this@CopyCoursePresenterImp.view.copyCourseFailed(msg)

            }

            override fun onComplete() {
                this@CopyCoursePresenterImp.view.onComplete()
            }
        }
    }

    /**
     * The id is passed on unchanged, along with the shared callback.
     */
    override fun copyCourse(studyProcessId: String) {
        model?.copyCourse(studyProcessId, callback)
    }

}
