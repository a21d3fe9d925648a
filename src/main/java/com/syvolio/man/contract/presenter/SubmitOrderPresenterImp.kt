/*
 * Submits an order request, made of a path and a string parameter map, through
 * SubmitOrderModelImp. It hands the resulting OrderEntity or a failure message, and completion, to
 * the view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.OrderEntity
import com.syvolio.man.contract.SubmitOrderContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.SubmitOrderModelImp

class SubmitOrderPresenterImp(view: SubmitOrderContract.SubmitOrderView) : BasePresenter<SubmitOrderContract.SubmitOrderView>(), SubmitOrderContract.SubmitOrderPresenter {
    private var model: SubmitOrderContract.SubmitOrderModel? = null
    /**
     * Non-null and never cleared by this class, which has no detachView override.
     */
    var callback: SubmitOrderContract.SubmitOrderCallback

    init {
        attachView(view)
        model = SubmitOrderModelImp()
        callback = object : SubmitOrderContract.SubmitOrderCallback {
            override fun submitOrderSuccess(orderEntity: OrderEntity) {
                getView().submitOrderSuccess(orderEntity)
            }

            override fun submitOrderFailed(msg: String) {
                getView().submitOrderFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    /**
     * The path and params go to the model unchanged, with no checks made here.
     */
    override fun submitOrder(path: String, params: Map<String, String>) {
        model?.submitOrder(path, params, callback)
    }
}
