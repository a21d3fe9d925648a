/*
 * Fetches one course's details by id through a CourseInfoModelImp and pushes the resulting
 * CourseEntity or error message to the view. Here the model is created before attachView, and the
 * callback calls the inherited view directly, with no qualifier. getCourseInfoEntity reads from
 * the model rather than from the callback, since the callback keeps nothing.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.CourseInfoContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.CourseInfoModelImp

class CourseInfoPresenterImp(planView: CourseInfoContract.CourseInfoView) : BasePresenter<CourseInfoContract.CourseInfoView>(),
        CourseInfoContract.CourseInfoPresenter {

    var courseInfoModel: CourseInfoContract.CourseInfoModel? = null
    private var teachingPlanDetailCallback: CourseInfoContract.CourseInfoCallback? = null


    init {
        courseInfoModel = CourseInfoModelImp()
        attachView(planView)
        teachingPlanDetailCallback = object : CourseInfoContract.CourseInfoCallback{
            override fun loadCourseInfoSuccess(courseEntity: CourseEntity) {
                view.loadCourseInfoSuccess(courseEntity)
            }

            override fun loadCourseInfoFailed(msg: String) {
                view.loadCourseInfoFailed(msg)
            }

            override fun onComplete() {
                view.onComplete()
            }
        }
    }

    override fun loadCourseInfo(courseID: String) {
        courseInfoModel?.loadCourseInfo(courseID, teachingPlanDetailCallback)
    }

    override fun getCourseInfoEntity(): CourseEntity? = courseInfoModel?.getCourseInfoEntity()

    /**
     * Clears the callback after the base detach, so later loadCourseInfo calls pass the model
     * null.
     */
    override fun detachView() {
        super.detachView()
        if (teachingPlanDetailCallback != null)
            teachingPlanDetailCallback = null
    }
}
