package com.syvolio.man.contract

import com.syvolio.main.entity.bean.WXAuthorizationCodeBean
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.man.contract.base.BaseView

interface WXAuthContract {

    interface WXAuthCallback {
        fun authorizationCodeSuccess(authorizationCodeBean: WXAuthorizationCodeBean)
        fun authorizationCodeFailed(msg: String)
        fun loadUserInfoSuccess(wxUserInfoBean: WXUserInfoBean)
        fun loadUserInfoFailed(msg: String)
        fun onComplete()
    }

    interface WXAuthModel {
        fun authorizationCode(params: MutableMap<String, String>, callback: WXAuthContract.WXAuthCallback?)
        fun loadUserInfo(params: MutableMap<String, String>, callback: WXAuthContract.WXAuthCallback?)
        fun getUserInfo(): WXUserInfoBean?
        fun getTAuthorizationCodeBean(): WXAuthorizationCodeBean?
    }

    interface WXAuthPresenter {
        fun authorizationCode(params: Map<String, String>)
        fun loadUserInfo(params: Map<String, String>)
        fun getUserInfo(): WXUserInfoBean?
        fun getTAuthorizationCodeBean(): WXAuthorizationCodeBean?
    }

    interface WXAuthView : BaseView {
        fun authorizationCodeFailed(msg: String)
        fun authorizationCodeSuccess(authorizationCodeBean: WXAuthorizationCodeBean)
        fun loadUserInfoFailed(msg: String)
        fun loadUserInfoSuccess(wxUserInfoBean: WXUserInfoBean)
    }
}
