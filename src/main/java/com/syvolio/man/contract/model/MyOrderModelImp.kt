/*
 * Starts the order request for a path and page, running it on the IO scheduler and delivering the
 * result on the Android main thread to a MyOrderObserver that wraps the given callback.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.MyOrderContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyOrderModelImp: BaseModel(), MyOrderContract.MyOrderModel {
    override fun loadMyOrder(path: String, pag: Int, callback: MyOrderContract.MyOrderCallback?) {
        RetrofitHelper.getApi().loadMyOrder(path, pag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyOrderObserver(callback))
    }
}
