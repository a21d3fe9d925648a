package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface ApplyEnterContract {

    interface ApplyEnterCallback {
        fun applyEnterSuccess()
        fun applyEnterFailed(msg: String)
        fun onComplete()
    }

    interface ApplyEnterModel {
        fun applyEnter(params: Map<String, String>, callback: ApplyEnterContract.ApplyEnterCallback?)
    }

    interface ApplyEnterPresenter {
        fun applyEnter(params: MutableMap<String, String>)
    }

    interface ApplyEnterView : BaseView {
        fun applyEnterFailed(msg: String)
        fun applyEnterSuccess()
    }
}
