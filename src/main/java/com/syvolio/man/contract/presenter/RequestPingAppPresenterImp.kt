/*
 * Sends a parameter map to RequestPingAppModelImp. It routes the model's string result or failure
 * message, plus the completion signal, back to the view through a callback fixed at construction.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.RequestPingAppContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.RequestPingAppModelImp

class RequestPingAppPresenterImp(view: RequestPingAppContract.RequestPingAppView) : BasePresenter<RequestPingAppContract.RequestPingAppView>(), RequestPingAppContract.RequestPingAppPresenter {
    private var model: RequestPingAppContract.RequestPingAppModel? = null
    var callback: RequestPingAppContract.RequestPingAppCallback

    init {
        attachView(view)
        model = RequestPingAppModelImp()
        callback = object : RequestPingAppContract.RequestPingAppCallback {
            override fun loadPingRequestInfoSuccess(info: String) {
                getView().loadPingRequestInfoSuccess(info)
            }

            override fun loadPingRequestInfoFailed(msg: String) {
                getView().loadPingRequestInfoFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    /**
     * The same HashMap instance goes to the model without being copied here. The caller should
     * therefore leave it unchanged while the request may still read it.
     */
    override fun loadPingRequestInfo(params: HashMap<String, String>) {
        model?.loadPingRequestInfo(params, callback)
    }

}
