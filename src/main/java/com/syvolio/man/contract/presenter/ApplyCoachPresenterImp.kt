/*
 * Forwards a coach application's parameters to ApplyCoachModelImp and relays the model's success,
 * failure and completion events to the view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.ApplyCoachContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.ApplyCoachModelImp

class ApplyCoachPresenterImp(view: ApplyCoachContract.ApplyCoachView) : BasePresenter<ApplyCoachContract.ApplyCoachView>(), ApplyCoachContract.ApplyCoachPresenter {

    init {
        attachView(view)
    }

    /**
     * Property initializers and init blocks run in declaration order, so the model is created
     * after attachView.
     */
    private var model: ApplyCoachContract.ApplyCoachModel? = ApplyCoachModelImp()

    var callback: ApplyCoachContract.ApplyCoachCallback? = object : ApplyCoachContract.ApplyCoachCallback {
        override fun applyCoachSuccess() {
            this@ApplyCoachPresenterImp.view.applyCoachSuccess()
        }

        override fun applyCoachFailed(msg: String) {
            this@ApplyCoachPresenterImp.view.applyCoachFailed(msg)
        }

        override fun onComplete() {
            this@ApplyCoachPresenterImp.view.onComplete()
        }

    }

    override fun applyCoach(params: Map<String, String>) {
        // After detachView the callback is null, so this still starts the request but passes null
        // as the callback.
        model?.applyCoach(params, callback)
    }

    override fun detachView() {
        super<BasePresenter>.detachView()
        if(callback != null){
            callback = null
        }
    }
}
