/*
 * Forwards a gift-claim request, given as a params map, to GetGiftModelImp. Success, a failure
 * message or completion comes back to the view through one callback created in init.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.GetGiftContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.GetGiftModelImp

/**
 * ClassName      GetGiftPresenterImp
 * Description    领取礼品Presenter层实现类
 */
class GetGiftPresenterImp(view: GetGiftContract.GetGiftView) : BasePresenter<GetGiftContract.GetGiftView>(), GetGiftContract.GetGiftPresenter {
    private var model: GetGiftContract.GetGiftModel? = null
    var callback: GetGiftContract.GetGiftCallback? = null

    init {
        attachView(view)
        model = GetGiftModelImp()
        // Each method calls the view through getView()!!, which throws NullPointerException if no
        // view is returned when the model reports.
        callback = object : GetGiftContract.GetGiftCallback {
            override fun getGiftSuccess() {
                getView()!!.getGiftSuccess()
            }

            override fun getGiftFailed(msg: String) {
                getView()!!.getGiftFailed(msg)
            }

            override fun onComplete() {
                getView()!!.onComplete()
            }

        }
    }

    /**
     * The params map is passed unchanged. With a null model nothing is sent and no callback fires.
     */
    override fun getGift(params: Map<String, String>) {
        model?.getGift(params, callback)
    }

    /**
     * Clearing the callback means later getGift calls hand the model null.
     */
    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }

}
