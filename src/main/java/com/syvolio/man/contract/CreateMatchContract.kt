package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface CreateMatchContract {

    interface CreateMatchCallback {
        fun createMatchSuccess()
        fun createMatchFailed(msg: String)
        fun onComplete()
    }

    interface CreateMatchModel {
        fun createMatch(params: Map<String, String>, createMatchCallback: CreateMatchContract.CreateMatchCallback?)
    }

    interface CreateMatchPresenter {
        fun createMatch(params: Map<String, String>)
    }

    interface CreateMatchView : BaseView {
        fun createMatchFailed(msg: String)
        fun createMatchSuccess()
    }
}
