/*
 * Connects a teaching-plan view to a model that loads more teaching plans. The constructor
 * attaches the view, creates the model and builds a callback that relays success, failure and
 * completion to the view. A load request hands that callback to the model, which reports back
 * through it, and detaching clears the callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.MoreTeachingPlanContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.MoreTeachingPlanModelImp

class MoreTeachingPlanPresenterImp(view: MoreTeachingPlanContract.MoreTeachingPlanView)
    : BasePresenter<MoreTeachingPlanContract.MoreTeachingPlanView>(), MoreTeachingPlanContract.MoreTeachingPlanPresenter {

    private var model :MoreTeachingPlanContract.MoreTeachingPlanModel? = null
    var callback :MoreTeachingPlanContract.MoreTeachingPlanCallback? = null

    init {
        super.attachView(view)
        model = MoreTeachingPlanModelImp()
        // Each method forwards its argument unchanged to getView(), so results reach the screen
        // only through the view attached in init.
        callback = object :MoreTeachingPlanContract.MoreTeachingPlanCallback{
            override fun loadMoreTeachingPlanSuccess(materialBeans: List<TeachingPlanDetailEntity>) {
                getView().loadMoreTeachingPlanSuccess(materialBeans)
            }

            override fun loadMoreTeachingPlanFailed(msg: String) {
                getView().loadMoreTeachingPlanFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }
        }
    }

    /**
     * If this is called after detachView, the model receives a null callback.
     */
    override fun loadMoreTeachingPlan() {
        model?.loadMoreTeachingPlan(callback)
    }

    override fun detachView() {
        super.detachView()
        if(callback != null){
        callback = null
        }
    }

}
