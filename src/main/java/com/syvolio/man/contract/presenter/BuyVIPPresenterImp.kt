/*
 * Relays a VIP purchase request from a view to a BuyVIPModelImp, then passes the outcome back to
 * that view. The constructor attaches the view, creates the model and builds one callback object.
 * That callback forwards success with its OrderEntity, failure with its message, and completion to
 * the view's same-named methods. buyVIP hands the model this shared callback, and detachView
 * clears it.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.OrderEntity
import com.syvolio.man.contract.BuyVIPContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.BuyVIPModelImp

class BuyVIPPresenterImp(view: BuyVIPContract.BuyVIPView) :
    BasePresenter<BuyVIPContract.BuyVIPView>(),
    BuyVIPContract.BuyVIPPresenter {

    // callback
    var callback: BuyVIPContract.BuyVIPCallback? = null
    private var model: BuyVIPContract.BuyVIPModel? = null

    init {
        attachView(view)
        model = BuyVIPModelImp()
        callback = object : BuyVIPContract.BuyVIPCallback {
            override fun buyVIPSuccess(orderEntity: OrderEntity) {
                this@BuyVIPPresenterImp.view.buyVIPSuccess(orderEntity)
            }

            override fun buyVIPFailed(msg: String) {
                this@BuyVIPPresenterImp.view.buyVIPFailed(msg)

            }

            override fun onComplete() {
                this@BuyVIPPresenterImp.view.onComplete()
            }
        }
    }

    override fun buyVIP(params: Map<String, String>) { model?.buyVIP(params, callback) }

    override fun detachView() {
        super.detachView()
        // Later buyVIP calls then pass the model null, but a request already sent keeps the
        // callback object it was given.
        if (callback != null)
            callback = null
    }
}
