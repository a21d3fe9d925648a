package com.syvolio.man.contract

import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.man.contract.base.BaseView

interface BindingWXContract {

    interface BindingWXCallback {
        fun bindingWXSuccess(loginBean: LoginBean)
        fun bindingWXFailed(msg: String)
        fun onComplete()
    }

    interface BindingWXModel {
        fun bindingWX(params: Map<String, String>, bindingWXCallback: BindingWXContract.BindingWXCallback?)
    }

    interface BindingWXPresenter {
        fun bindingWX(params: MutableMap<String, String>)
    }

    interface BindingWXView : BaseView {
        fun bindingWXFailed(msg: String)
        fun bindingWXSuccess(loginBean: LoginBean)
    }
}
