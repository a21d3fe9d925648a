package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface GetGiftContract {

    interface GetGiftCallback {
        fun getGiftSuccess()
        fun getGiftFailed(msg: String)
        fun onComplete()
    }

    interface GetGiftModel {
        fun getGift(params: MutableMap<String, String>, callback: GetGiftContract.GetGiftCallback?)
    }

    interface GetGiftPresenter {
        fun getGift(params: Map<String, String>)
    }

    interface GetGiftView : BaseView {
        fun getGiftFailed(msg: String)
        fun getGiftSuccess()
    }
}
