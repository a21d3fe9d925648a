/*
 * Sends the entry application parameters to ApplyEnterModelImp and relays the outcome to the view
 * through a private callback that is dropped on detach.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.ApplyEnterContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.ApplyEnterModelImp

class ApplyEnterPresenterImp(applyEnterView: ApplyEnterContract.ApplyEnterView) : BasePresenter<ApplyEnterContract.ApplyEnterView>(), ApplyEnterContract.ApplyEnterPresenter {

    private var applyEnterModel: ApplyEnterContract.ApplyEnterModel? = ApplyEnterModelImp()

    init {
        attachView(applyEnterView)
    }

    override fun applyEnter(params: MutableMap<String, String>) {
        // The callback is declared below this method but is initialized during construction,
        // before any call can reach here.
        applyEnterModel?.applyEnter(params, applyEnterCallback)
    }

    private var applyEnterCallback: ApplyEnterContract.ApplyEnterCallback? = object : ApplyEnterContract.ApplyEnterCallback {
        override fun applyEnterSuccess() {
            view.applyEnterSuccess()
        }

        override fun applyEnterFailed(msg: String) {
            view.applyEnterFailed(msg)
        }

        override fun onComplete() {
            view.onComplete()
        }
    }

    override fun detachView() {
        super.detachView()
        // After detach, applyEnter still runs the model request, now with a null callback.
        if(applyEnterCallback != null){
            applyEnterCallback = null
        }
    }
}
