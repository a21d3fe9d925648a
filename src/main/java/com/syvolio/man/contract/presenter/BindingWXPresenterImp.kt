/*
 * Submits WeChat binding parameters to BindingWXModelImp and passes the LoginBean returned on
 * success, or a failure message, to the view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.man.contract.BindingWXContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.BindingWXModelImp

/**
 * 绑定微信
 */
class BindingWXPresenterImp(view: BindingWXContract.BindingWXView) : BasePresenter<BindingWXContract.BindingWXView>(), BindingWXContract.BindingWXPresenter {
    /**
     * This method is declared before init and model, but both are set during construction, before
     * any call can arrive.
     */
    override fun bindingWX(params: MutableMap<String, String>) {
        model?.bindingWX(params, callback)
    }

    init {
        attachView(view)
    }

    private var model: BindingWXContract.BindingWXModel? = BindingWXModelImp()

    /**
     * Non-null and never reset, since this presenter does not override detachView.
     */
    var callback: BindingWXContract.BindingWXCallback = object : BindingWXContract.BindingWXCallback {
        override fun bindingWXSuccess(loginBean: LoginBean) {
            this@BindingWXPresenterImp.view.bindingWXSuccess(loginBean)
        }

        override fun bindingWXFailed(msg: String) {
            this@BindingWXPresenterImp.view.bindingWXFailed(msg)
        }

        override fun onComplete() {
            this@BindingWXPresenterImp.view.onComplete()
        }
    }
}
