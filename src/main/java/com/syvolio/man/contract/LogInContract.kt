package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface LogInContract {

    interface LoginCallback {
        fun loadLoginSuccess(token: String)
        fun loadLoginFailed(msg: String)
        fun onComplete()
    }

    interface LoginModel {
        fun loadLogin(params: Map<String, String>, callback: LogInContract.LoginCallback?)
    }

    interface LoginPresenter {
        fun loadLogin(params: Map<String, String>)
    }

    interface LoginView : BaseView {
        fun loadLoginFailed(msg: String)
        fun loadLoginSuccess(token: String)
    }
}
