/*
 * Loads a teaching plan's details by ID through a TeachingPlanDetailModelImp and reports the
 * outcome to the attached view. The callback that does this forwards the success data, a failure
 * message and completion. The model is created at declaration, while the constructor attaches the
 * view and builds the callback. getTeachingPlanEntity reads the entity straight from the model, so
 * callers get whatever the model holds at that moment.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.TeachingPlanDetailContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.TeachingPlanDetailModelImp

class TeachingPlanDetailPresenterImp(planView: TeachingPlanDetailContract.TeachingPlanDetailView)
    : BasePresenter<TeachingPlanDetailContract.TeachingPlanDetailView>(),
        TeachingPlanDetailContract.TeachingPlanDetailPresenter {
    /**
     * This field is public and nullable, so if it is set to null, loading does nothing and
     * getTeachingPlanEntity returns null.
     */
    var teachingPlanDetailModel: TeachingPlanDetailContract.TeachingPlanDetailModel? = TeachingPlanDetailModelImp()
    private var teachingPlanDetailCallback: TeachingPlanDetailContract.TeachingPlanDetailCallback? = null

    init {

        attachView(planView)
        teachingPlanDetailCallback = object : TeachingPlanDetailContract.TeachingPlanDetailCallback {
            override fun loadTeachingPlanDetailSuccess(data: TeachingPlanDetailEntity) {
                this@TeachingPlanDetailPresenterImp.view.loadTeachingPlanDetailSuccess(data)
            }

            override fun loadTeachingPlanDetailFailed(msg: String) {
                this@TeachingPlanDetailPresenterImp.view.loadTeachingPlanDetailFailed(msg)
            }

            override fun onComplete() {
                this@TeachingPlanDetailPresenterImp.view.onComplete()
            }

        }
    }

    override fun loadTeachingPlanDetail(teachingPlanID: String) {
        teachingPlanDetailModel?.loadTeachingPlanDetail(teachingPlanID, teachingPlanDetailCallback)
    }

    override fun getTeachingPlanEntity(): TeachingPlanDetailEntity? {
        return teachingPlanDetailModel?.teachingPlanEntity
    }
}
