package com.syvolio.man.contract

import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BaseView

interface MyOrderContract {

    interface MyOrderCallback {
        fun loadMyOrderSuccess(orders: BaseListData<OrderEntity>)
        fun loadMyOrderFailed(msg: String)
        fun onComplete()
    }

    interface MyOrderModel {
        fun loadMyOrder(path: String, pag: Int, callback: MyOrderContract.MyOrderCallback?)
    }

    interface MyOrderPresenter {
        fun loadMyOrder(path :String, pag: Int)
    }

    interface MyOrderView : BaseView {
        fun loadMyOrderFailed(msg: String)
        fun loadMyOrderSuccess(orders: BaseListData<OrderEntity>)
    }
}
