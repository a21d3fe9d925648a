package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface AddOrDeleteAddressContract {

    interface AddOrDeleteAddressCallback {
        fun addNewAddressSuccess()
        fun addNewAddressFailed(msg: String)
        fun updateAddressSuccess()
        fun updateAddressFailed(msg: String)
        fun deleteAddressSuccess()
        fun deleteAddressFailed(msg: String)
        fun onComplete()
    }

    interface AddOrDeleteAddressModel {
        fun addNewAddress(params: Map<String, String>, addOrDeleteAddressCallback: AddOrDeleteAddressContract.AddOrDeleteAddressCallback?)
        fun updateAddress(params: Map<String, String>, addOrDeleteAddressCallback: AddOrDeleteAddressContract.AddOrDeleteAddressCallback?)
        fun deleteAddress(addressID: String, addOrDeleteAddressCallback: AddOrDeleteAddressContract.AddOrDeleteAddressCallback?)
    }

    interface AddOrDeleteAddressPresenter {
        fun addNewAddress(params: MutableMap<String, String>)
        fun updateAddress(params: MutableMap<String, String>)
        fun deleteAddress(addressID: String)
    }

    interface AddOrDeleteAddressView : BaseView {
        fun addNewAddressFailed(msg: String)
        fun addNewAddressSuccess()
        fun deleteAddressFailed(msg: String)
        fun deleteAddressSuccess()
        fun updateAddressFailed(msg: String)
        fun updateAddressSuccess()
    }
}
