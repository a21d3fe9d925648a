package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface RequestPingAppContract {

    interface RequestPingAppCallback {
        fun loadPingRequestInfoSuccess(info: String)
        fun loadPingRequestInfoFailed(msg: String)
        fun onComplete()
    }

    interface RequestPingAppModel {
        fun loadPingRequestInfo(params: HashMap<String, String>, callback: RequestPingAppContract.RequestPingAppCallback?)
    }

    interface RequestPingAppPresenter {
        fun loadPingRequestInfo(params: HashMap<String, String>)
    }

    interface RequestPingAppView : BaseView {
        fun loadPingRequestInfoFailed(msg: String)
        fun loadPingRequestInfoSuccess(info: String)
    }
}
