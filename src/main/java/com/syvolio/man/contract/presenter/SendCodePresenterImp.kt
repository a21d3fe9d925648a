/*
 * Requests that a code be sent for a mobile number and a type string through SendCodeModelImp. The
 * callback built in init forwards the model's success or failure message, and completion, to the
 * view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.SendCodeContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.SendCodeModelImp

class SendCodePresenterImp(view: SendCodeContract.SendCodeView) :
    BasePresenter<SendCodeContract.SendCodeView>(), SendCodeContract.SendCodePresenter {
    private var model: SendCodeContract.SendCodeModel? = null
    var callback: SendCodeContract.SendCodeCallback? = null

    init {
        attachView(view)
        model = SendCodeModelImp()
        callback = object : SendCodeContract.SendCodeCallback {
            override fun sendCodeSuccess(msg: String) {
                getView().sendCodeSuccess(msg)
            }

            override fun sendCodeFailed(msg: String) {
                getView().sendCodeFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    override fun sendCode(mobile: String, type: String) {
        model?.sendCode(mobile, type, callback)
    }

    /**
     * Clears the callback after the base detach, so a sendCode call made later passes null to the
     * model instead of the forwarding callback.
     */
    override fun detachView() {
        super.detachView()
        if (null != callback) {
            callback = null
        }
    }
}
