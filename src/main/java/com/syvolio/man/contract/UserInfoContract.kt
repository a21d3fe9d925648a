package com.syvolio.man.contract

import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.contract.base.BaseView

interface UserInfoContract {

    interface UserInfoCallback {
        fun loadUserInfoSuccess(userInfo: UserInfoBean)
        fun loadUserInfoFailed(msg: String)
        fun onComplete()
    }

    interface UserInfoModel {
        fun loadUserInfo(callback: UserInfoCallback?)
        fun getUserInfo(): UserInfoBean?
    }

    interface UserInfoPresenter {
        fun loadUserInfo()
        fun getUserInfo(): UserInfoBean?
    }

    interface UserInfoView : BaseView {
        fun loadUserInfoFailed(msg: String)
        fun loadUserInfoSuccess(userInfo: UserInfoBean)
    }
}
