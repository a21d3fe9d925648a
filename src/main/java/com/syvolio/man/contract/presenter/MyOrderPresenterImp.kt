/*
 * Loads orders for a view. The constructor attaches the view, creates the order model and builds a
 * callback that forwards the list, failure message and completion to the view. loadMyOrder passes
 * a path and a page number to the model with that callback, and detachView clears it.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyOrderContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.MyOrderModelImp

class MyOrderPresenterImp(view: MyOrderContract.MyOrderView)
    : BasePresenter<MyOrderContract.MyOrderView>(), MyOrderContract.MyOrderPresenter {

    private var model :MyOrderContract.MyOrderModel? = null
    var callback :MyOrderContract.MyOrderCallback? = null

    init {
        super.attachView(view)
        model = MyOrderModelImp()
        // Each override relays to getView(), so the view attached in init receives every result.
        callback = object :MyOrderContract.MyOrderCallback{
            override fun loadMyOrderSuccess(orders: BaseListData<OrderEntity>) {
                getView().loadMyOrderSuccess(orders)
            }

            override fun loadMyOrderFailed(msg: String) {
                getView().loadMyOrderFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }
    /**
     * Both arguments go to the model unchanged.
     */
    override fun loadMyOrder(path :String,pag: Int ) {
        model?.loadMyOrder(path,pag,callback)
    }

    /**
     * The callback is cleared only after the base class has detached the view.
     */
    override fun detachView() {
        super.detachView()
        if(callback != null){
            callback = null
        }
    }
}
