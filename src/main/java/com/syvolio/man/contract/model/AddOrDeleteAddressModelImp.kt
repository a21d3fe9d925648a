/*
 * Sends add, update and delete address requests through the Retrofit API and turns each reply into
 * calls on an optional callback. Each request runs on the io scheduler and is observed on the
 * Android main thread, so callback methods run on the UI thread. A reply whose code is "0" counts
 * as success, and any other code forwards the server's msg as a failure. Stream errors arrive as a
 * message string through onMError. Each observer's onComplete runs the ProgressObserver base first
 * and then the callback's onComplete.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.AddOrDeleteAddressContract
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddOrDeleteAddressModelImp : AddOrDeleteAddressContract.AddOrDeleteAddressModel {

    override fun addNewAddress(params: Map<String, String>, addOrDeleteAddressCallback: AddOrDeleteAddressContract.AddOrDeleteAddressCallback?) {
        // subscribeOn moves the network call onto an io thread, and observeOn hands every result
        // back to the main thread. Without observeOn, the callbacks could touch views off the UI
        // thread.
        RetrofitHelper.getApi().addNewAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        addOrDeleteAddressCallback?.apply {
                            // The code is compared as a string. Code "0" calls the success hook
                            // with no data, while, for example, code "1" with msg "exists" calls
                            // addNewAddressFailed("exists").
                            if ("0" == t.code) {
                                addNewAddressSuccess()
                            } else {
                                addNewAddressFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        addOrDeleteAddressCallback?.addNewAddressFailed(e)
                    }

                    override fun onComplete() {
                        // Keeps the base observer's onComplete running before the callback's.
                        super.onComplete()
                        addOrDeleteAddressCallback?.onComplete()
                    }
                })
    }

    override fun updateAddress(params: Map<String, String>, addOrDeleteAddressCallback: AddOrDeleteAddressContract.AddOrDeleteAddressCallback?) {
        RetrofitHelper.getApi().updateAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        addOrDeleteAddressCallback?.apply {
                            if ("0" == t.code) {
                                updateAddressSuccess()
                            } else {
                                updateAddressFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        // Transport errors reuse the update failure hook, so the caller sees one
                        // failure path for both server rejections and stream errors.
                        addOrDeleteAddressCallback?.updateAddressFailed(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        addOrDeleteAddressCallback?.onComplete()
                    }
                })
    }

    override fun deleteAddress(addressID: String, addOrDeleteAddressCallback: AddOrDeleteAddressContract.AddOrDeleteAddressCallback?) {
        RetrofitHelper.getApi().deleteAddress(addressID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        addOrDeleteAddressCallback?.apply {
                            if ("0" == t.code) {
                                addNewAddressSuccess()
                            } else {
                                addNewAddressFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        addOrDeleteAddressCallback?.addNewAddressFailed(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        addOrDeleteAddressCallback?.onComplete()
                    }
                })
    }
}
