/*
 * Sends a string-to-string parameter map through SortCourseModelImp and forwards the model's
 * outcome to the view. Success carries no data, while failure carries a message.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.SortCourseContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.SortCourseModelImp

class SortCoursePresenterImp(view: SortCourseContract.SortCourseView) : BasePresenter<SortCourseContract.SortCourseView>(), SortCourseContract.SortCoursePresenter {
    private var model: SortCourseContract.SortCourseModel? = null
    var callback: SortCourseContract.SortCourseCallback? = null

    init {
        attachView(view)
        model = SortCourseModelImp()
        callback = object : SortCourseContract.SortCourseCallback {
            override fun sortCourseSuccess() {
                getView().sortCourseSuccess()
            }

            override fun sortCourseFailed(msg: String) {
                getView().sortCourseFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    override fun sortCourse(params: Map<String, String>) {
        model?.sortCourse(params, callback)
    }

    /**
     * After super.detachView the callback is set to null, so later sortCourse calls give the model
     * null instead of the forwarder.
     */
    override fun detachView() {
        super.detachView()
        if (null != callback) {
            callback = null
        }
    }
}
