/*
 * Sets up the wiring for deleting an address. It attaches a view and creates an
 * AddressListModelImp, stored under the AddressListContract model type. It also prepares a
 * callback that forwards success, the failure message and completion to the view's matching
 * methods. The callback is exposed as a public, non-null property assigned in init.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.AddressListContract
import com.syvolio.man.contract.DeleteAddressContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.AddressListModelImp

class DeleteAddressPresenterImp(view: DeleteAddressContract.DeleteAddressView) :
    BasePresenter<DeleteAddressContract.DeleteAddressView>(),
    DeleteAddressContract.DeleteAddressPresenter {
    private var model: AddressListContract.AddressListModel? = null
    var callback: DeleteAddressContract.DeleteAddressCallback

    init {
        attachView(view)
        model = AddressListModelImp()
        callback = object : DeleteAddressContract.DeleteAddressCallback {
            override fun deleteAddressSuccess() {
                this@DeleteAddressPresenterImp.view.deleteAddressSuccess()
            }

            override fun deleteAddressFailed(msg: String) {
                this@DeleteAddressPresenterImp.view.deleteAddressFailed(msg)

            }

            override fun onComplete() {
                this@DeleteAddressPresenterImp.view.onComplete()
            }
        }
    }

    override fun deleteAddress() {
    }

}
