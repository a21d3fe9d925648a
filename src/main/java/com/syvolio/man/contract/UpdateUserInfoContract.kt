package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface UpdateUserInfoContract {

    interface UpdateUserInfoCallback {
        fun updateUserInfoSuccess()
        fun updateUserInfoFailed(msg: String)
        fun onComplete()
    }

    interface UpdateUserInfoModel {
        fun updateUserInfo(params: Map<String, String>, callback: UpdateUserInfoCallback?)
    }

    interface UpdateUserInfoPresenter {
        fun updateUserInfo(params:MutableMap<String, String>)
    }

    interface UpdateUserInfoView : BaseView {
        fun updateUserInfoFailed(msg: String)
        fun updateUserInfoSuccess()
    }
}
