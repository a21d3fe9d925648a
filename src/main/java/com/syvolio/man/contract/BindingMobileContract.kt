package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface BindingMobileContract {

    interface BindingMobileCallback {
        fun bindingMobileSuccess()
        fun bindingMobileFailed(msg: String)
        fun onComplete()
    }

    interface BindingMobileModel {
        fun bindingMobile(params: Map<String, String>, callback: BindingMobileContract.BindingMobileCallback?)
    }

    interface BindingMobilePresenter {
        fun bindingMobile(params: MutableMap<String, String>)
    }

    interface BindingMobileView : BaseView {
        fun bindingMobileFailed(msg: String)
        fun bindingMobileSuccess()
    }
}
