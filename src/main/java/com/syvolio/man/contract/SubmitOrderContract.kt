package com.syvolio.man.contract

import com.syvolio.main.entity.OrderEntity
import com.syvolio.man.contract.base.BaseView

interface SubmitOrderContract {

    interface SubmitOrderCallback {
        fun submitOrderSuccess(orderEntity: OrderEntity)
        fun submitOrderFailed(msg: String)
        fun onComplete()
    }

    interface SubmitOrderModel {
        fun submitOrder(path: String, params: MutableMap<String, String>, callback: SubmitOrderContract.SubmitOrderCallback?)
    }

    interface SubmitOrderPresenter {
        fun submitOrder(path: String, params: Map<String, String>)
    }

    interface SubmitOrderView : BaseView {
        fun submitOrderFailed(msg: String)
        fun submitOrderSuccess(orderEntity: OrderEntity)
    }
}
