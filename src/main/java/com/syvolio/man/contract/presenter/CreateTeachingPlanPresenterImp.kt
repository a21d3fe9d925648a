/*
 * Forwards a parameter map to a CreateTeachingPlanModelImp's createTeachingPlan and relays the
 * outcome to the view. The init callback carries no payload on success and only calls the view's
 * createTeachingPlanSuccess. On failure it passes the message, and onComplete is forwarded as is.
 * detachView runs the base detach, then clears the callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.CreateTeachingPlanContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.CreateTeachingPlanModelImp

class CreateTeachingPlanPresenterImp(view: CreateTeachingPlanContract.CreateTeachingPlanView) :
    BasePresenter<CreateTeachingPlanContract.CreateTeachingPlanView>(),
    CreateTeachingPlanContract.CreateTeachingPlanPresenter {

    // model
    private var model: CreateTeachingPlanContract.CreateTeachingPlanModel? = null
    // callback
    var callback: CreateTeachingPlanContract.CreateTeachingPlanCallback? = null

    init {
        attachView(view)
        model = CreateTeachingPlanModelImp()
        callback = object : CreateTeachingPlanContract.CreateTeachingPlanCallback {
            override fun createTeachingPlanSuccess() {
                this@CreateTeachingPlanPresenterImp.view.createTeachingPlanSuccess()
            }

            override fun createTeachingPlanFailed(msg: String) {
                this@CreateTeachingPlanPresenterImp.view.createTeachingPlanFailed(msg)

            }

            override fun onComplete() {
                this@CreateTeachingPlanPresenterImp.view.onComplete()
            }
        }
    }

    /**
     * The model is used only through ?., so nothing is sent while model is null. After detach, the
     * callback argument is null.
     */
    override fun createTeachingPlan(params: Map<String, String>) { model?.createTeachingPlan(params, callback) }

    override fun detachView() {
        super.detachView()
        if (callback != null)
            callback = null
    }
}
