package com.syvolio.man.contract

import com.syvolio.main.entity.OrderEntity
import com.syvolio.man.contract.base.BaseView

interface BuyVIPContract {

    interface BuyVIPCallback {
        fun buyVIPSuccess(orderEntity: OrderEntity)
        fun buyVIPFailed(msg: String)
        fun onComplete()
    }

    interface BuyVIPModel {
        fun buyVIP(params: Map<String, String>, callback: BuyVIPContract.BuyVIPCallback?)
    }

    interface BuyVIPPresenter {
        fun buyVIP(params: Map<String, String>)
    }

    interface BuyVIPView : BaseView {
        fun buyVIPFailed(msg: String)
        fun buyVIPSuccess(orderEntity: OrderEntity)
    }
}
