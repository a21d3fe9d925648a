package com.syvolio.man.contract

import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.main.entity.bean.WXAuthorizationCodeBean
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.man.contract.base.BaseView

interface VerifyWxBindingContract {

    interface VerifyWxBindingPresenter {
        fun verifyWX()
        fun authorizationCode(params: MutableMap<String, String>)
        fun authorizationCodeSuccess(authorizationCodeBean: WXAuthorizationCodeBean)
        fun authorizationCodeFailed(msg: String)
        fun loadUserInfoSuccess(wxUserInfoBean: WXUserInfoBean)
        fun loadUserInfoFailed(msg: String)
        fun loginByWXSuccess(loginBean: LoginBean)
        fun loginByWXFailed(code: String, msg: String)
        fun bindingWXSuccess(loginBean: LoginBean)
        fun bindingWXFailed(msg: String)
        fun hideLoading()
        fun showProgressLoading(msg: String?)
        fun onNetworkError()
        fun onComplete()
        fun onTokenError()
    }

    interface VerifyWxBindingView : BaseView {
        fun showHintDialog()
        fun unBindWXFirst(phone: String)
        fun verifyWXFailed(msg: String)
        fun verifyWXSuccess()
    }
}
