/*
 * Sends a delete-address request that takes no arguments and relays the result to an optional
 * callback. The work runs on an IO scheduler and results arrive on the Android main thread. A code
 * of "0" means success and any other code fails with the server's message. Unlike the other models
 * in this package, a transport error passes the error string from onMError straight through
 * instead of a localized text.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.DeleteAddressContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @描述 删除地址
 */
class DeleteAddressModelImp :BaseModel() ,DeleteAddressContract.DeleteAddressModel {
    override fun deleteAddress( callback: DeleteAddressContract.DeleteAddressCallback?) {
        RetrofitHelper.getApi()
                .deleteAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        if (null != callback) {
                            if (t.code == "0") {
                                //加载成功
                                callback?.deleteAddressSuccess()
                            } else {
                                //加载失败
                                callback?.deleteAddressFailed(t.msg)
                            }
                            // This runs after the callback has been told the outcome, and only
                            // when a callback was supplied. The onMError path never calls it.
                            detachDisposable()
                        }
                    }

                    override fun onMError(e: String) {
                        if (null != callback) {
                            //加载失败
                            callback?.deleteAddressFailed(e)
                        }
                    }

                    override fun onComplete() {
                        // The superclass completion handling runs before the callback's
                        // onComplete.
                        super.onComplete()
                        if (null != callback) {
                            callback?.onComplete()
                        }
                    }
                })
    }
}
