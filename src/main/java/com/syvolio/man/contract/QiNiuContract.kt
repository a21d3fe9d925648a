package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface QiNiuContract {

    interface QiNiuCallback {
        fun loadQiNiuTokenSuccess(qiNiuToken: String)
        fun loadQiNiuTokenFailed(msg: String)
        fun onComplete()
    }

    interface QiNiuModel {
        fun loadQiNiuToken(path: String, callback: QiNiuContract.QiNiuCallback?)
        fun getQiNiuToken(): String
    }

    interface QiNiuPresenter {
        fun loadQiNiuToken(path: String)
        fun getQiNiuToken()
    }

    interface QiNiuView : BaseView {
        fun loadQiNiuFailed(msg: String)
        fun loadQiNiuSuccess(qiNiuToken: String)
    }
}
