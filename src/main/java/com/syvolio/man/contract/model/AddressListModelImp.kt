/*
 * Loads the address list with a parameterless API call and forwards it to an optional callback on
 * the main thread. A "0" code passes t.data to loadAddressListSuccess, and any other code passes
 * t.msg to the failure hook. onComplete is relayed to the callback after the base observer's.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.man.contract.AddressListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressListModelImp : BaseModel, AddressListContract.AddressListModel {
    constructor() : super()

    override fun loadAddressList(addressListCallback: AddressListContract.AddressListCallback?) {
        RetrofitHelper.getApi().loadAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<AddressBean>>() {
                    override fun requestSuccess(t: BaseListData<AddressBean>) {
                        addressListCallback?.apply {
                            if ("0" == t.code) {
                                // The list is passed on as received, with no emptiness check, so
                                // an empty list reaches the success hook unchanged.
                                val addressList= t.data
                                loadAddressListSuccess(addressList)
                            } else {
                                loadAddressListFailed(t.msg)
                            }
                            // Runs after either branch once the callback hook returns. It sits
                            // inside apply, so it is skipped when addressListCallback is null.
                            this@AddressListModelImp.detachDisposable()
                        }
                    }

                    override fun onMError(e: String) {
                        addressListCallback?.loadAddressListFailed(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        addressListCallback?.onComplete()
                    }
                })
    }
}
