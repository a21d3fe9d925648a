package com.syvolio.man.contract

import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.man.contract.base.BaseView

interface LoginByWXContract {

    interface LoginByWXCallback {
        fun loginByWXSuccess(loginData: LoginBean)
        fun loginByWXFailed(code: String, msg: String)
        fun onComplete()
    }

    interface LoginByWXModel {
        fun loginByWX(unionid: String, callback: LoginByWXContract.LoginByWXCallback?)
    }

    interface LoginByWXPresenter {
        fun loginByWX(unionid: String)
    }

    interface LoginByWXView : BaseView {
        fun loginByWXFailed(code: String, msg: String)
        fun loginByWXSuccess(loginBean: LoginBean)
    }
}
