package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface SendCodeContract {

    interface SendCodeCallback {
        fun sendCodeSuccess(msg: String)
        fun sendCodeFailed(msg: String)
        fun onComplete()
    }

    interface SendCodeModel {
        fun sendCode(mobile: String, type: String, callback: SendCodeContract.SendCodeCallback?)
    }

    interface SendCodePresenter {
        fun sendCode(mobile: String, type: String)
    }

    interface SendCodeView : BaseView {
        fun sendCodeFailed(msg: String)
        fun sendCodeSuccess(msg: String)
    }
}
