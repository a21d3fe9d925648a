/*
 * Maps an order-list response onto the optional MyOrderCallback. Code "0" hands the list data to
 * loadMyOrderSuccess, and any other code hands t.msg to loadMyOrderFailed.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.MyOrderContract
import com.syvolio.man.http.ProgressObserver

class MyOrderObserver(private val callback: MyOrderContract.MyOrderCallback?)
    : ProgressObserver<BaseObjData<BaseListData<OrderEntity>>>() {

    override fun requestSuccess(t: BaseObjData<BaseListData<OrderEntity>>) {
        callback?.run {
            if (t.code == "0") loadMyOrderSuccess(t.data!!) else loadMyOrderFailed(t.msg)
        }
    }

    /**
     * Errors drop the text e and report the localized load_failed string taken from the
     * application instance's resources.
     */
    override fun onMError(e: String) {
        callback?.run{
            loadMyOrderFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
        }
    }


    /**
     * The base onComplete runs first, then the callback is told.
     */
    override fun onComplete() {
        super.onComplete()
        callback?.onComplete()
    }
}
