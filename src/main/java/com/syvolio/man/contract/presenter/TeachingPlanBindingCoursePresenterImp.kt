/*
 * Relays a request to bind a course to a teaching plan. The view calls teachingPlanBindingCourse,
 * and the presenter hands the parameter map and its callback to a
 * TeachingPlanBindingCourseModelImp. The callback then forwards success, a failure message or
 * completion back to the attached view. The view is attached, and the model and callback are
 * built, in the constructor, so requests can be made as soon as the object exists; detachView
 * drops the callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.TeachingPlanBindingCourseContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.TeachingPlanBindingCourseModelImp

class TeachingPlanBindingCoursePresenterImp(view: TeachingPlanBindingCourseContract.TeachingPlanBindingCourseView)
    : BasePresenter<TeachingPlanBindingCourseContract.TeachingPlanBindingCourseView>(),
        TeachingPlanBindingCourseContract.TeachingPlanBindingCoursePresenter {
    private var model: TeachingPlanBindingCourseContract.TeachingPlanBindingCourseModel? = null
    var callback: TeachingPlanBindingCourseContract.TeachingPlanBindingCourseCallback? = null


    init {
        attachView(view)
        model = TeachingPlanBindingCourseModelImp()
        callback = object : TeachingPlanBindingCourseContract.TeachingPlanBindingCourseCallback {
            override fun teachingPlanBindingCourseSuccess() {
                // The qualified this@ reaches the presenter's inherited view rather than anything
                // on the anonymous callback object.
                this@TeachingPlanBindingCoursePresenterImp.view.teachingPlanBindingCourseSuccess()
            }

            override fun teachingPlanBindingCourseFailed(msg: String) {
                this@TeachingPlanBindingCoursePresenterImp.view.teachingPlanBindingCourseFailed(msg)
            }

            override fun onComplete() {
                this@TeachingPlanBindingCoursePresenterImp.view.onComplete()
            }

        }
    }

    override fun teachingPlanBindingCourse(params: Map<String, String>) {
        // The map goes to the model unchanged, and after detachView the callback argument passed
        // here is null.
        model?.teachingPlanBindingCourse(params, callback)
    }

    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }
}
