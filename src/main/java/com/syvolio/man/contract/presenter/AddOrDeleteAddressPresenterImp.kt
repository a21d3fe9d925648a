/*
 * Connects an address add, update and delete screen to AddOrDeleteAddressModelImp. Each public
 * method passes its arguments straight to the model along with one shared callback object. That
 * callback relays every success, failure and completion event to the attached view without
 * changing it. The view is attached in the constructor, so it is in place before any request can
 * be made.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.AddOrDeleteAddressContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.AddOrDeleteAddressModelImp

class AddOrDeleteAddressPresenterImp(view: AddOrDeleteAddressContract.AddOrDeleteAddressView) : BasePresenter<AddOrDeleteAddressContract.AddOrDeleteAddressView>(), AddOrDeleteAddressContract.AddOrDeleteAddressPresenter {

    /**
     * This field is public and nullable, and the ?. calls silently skip the request if it is ever
     * set to null.
     */
    var addOrDeleteAddressModel: AddOrDeleteAddressContract.AddOrDeleteAddressModel? = null

    init {
        attachView(view)
        addOrDeleteAddressModel = AddOrDeleteAddressModelImp()
    }

    override fun addNewAddress(params: MutableMap<String, String>) {
        addOrDeleteAddressModel?.addNewAddress(params, callback)
    }

    override fun updateAddress(params: MutableMap<String, String>) {
        addOrDeleteAddressModel?.updateAddress(params, callback)
    }

    /**
     * Deletion is keyed only by the address id, not by a parameter map like add and update.
     */
    override fun deleteAddress(addressID: String) {
        addOrDeleteAddressModel?.deleteAddress(addressID, callback)
    }

    /**
     * The callback is declared after init, but it is only read when a request method runs, after
     * construction has finished. It is never cleared, because this presenter does not override
     * detachView.
     */
    var callback: AddOrDeleteAddressContract.AddOrDeleteAddressCallback = object : AddOrDeleteAddressContract.AddOrDeleteAddressCallback {
        override fun addNewAddressSuccess() {
            this@AddOrDeleteAddressPresenterImp.view.addNewAddressSuccess()
        }

        override fun addNewAddressFailed(msg: String) {
            this@AddOrDeleteAddressPresenterImp.view.addNewAddressFailed(msg)
        }

        override fun updateAddressSuccess() {
            this@AddOrDeleteAddressPresenterImp.view.updateAddressSuccess()
        }

        override fun updateAddressFailed(msg: String) {
            this@AddOrDeleteAddressPresenterImp.view.updateAddressFailed(msg)
        }

        override fun deleteAddressSuccess() {
            this@AddOrDeleteAddressPresenterImp.view.deleteAddressSuccess()
        }

        override fun deleteAddressFailed(msg: String) {
            this@AddOrDeleteAddressPresenterImp.view.deleteAddressFailed(msg)
        }
        override fun onComplete() {
            this@AddOrDeleteAddressPresenterImp.view.onComplete()
        }
    }
}
