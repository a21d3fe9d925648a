/*
 * Submits mobile-binding parameters to BindingMobileModelImp and relays success, failure or
 * completion to the attached view through a callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.BindingMobileContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.BindingMobileModelImp

/**
 * 绑定手机号
 */
class BindingMobilePresenterImp(view: BindingMobileContract.BindingMobileView) : BasePresenter<BindingMobileContract.BindingMobileView>(), BindingMobileContract.BindingMobilePresenter {

    init {
        attachView(view)
    }

    /**
     * Created after attachView, because initializers run in declaration order.
     */
    private var model: BindingMobileContract.BindingMobileModel? = BindingMobileModelImp()

    var callback: BindingMobileContract.BindingMobileCallback? = object : BindingMobileContract.BindingMobileCallback {
        override fun bindingMobileSuccess() {
            this@BindingMobilePresenterImp.view.bindingMobileSuccess()
        }

        override fun bindingMobileFailed(msg: String) {
            this@BindingMobilePresenterImp.view.bindingMobileFailed(msg)
        }

        override fun onComplete() {
            this@BindingMobilePresenterImp.view.onComplete()
        }

    }

    /**
     * The params map is passed on as is, so any validation must happen before this call.
     */
    override fun bindingMobile(params: MutableMap<String, String>) {
        model?.bindingMobile(params, callback)
    }

    /**
     * Clears the callback after the base class detaches the view, so a later bindingMobile call
     * gives the model a null callback.
     */
    override fun detachView() {
        super<BasePresenter>.detachView()
        if(callback != null){
            callback = null
        }
    }

}
