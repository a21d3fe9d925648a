package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface DeleteAddressContract {

    interface DeleteAddressCallback {
        fun deleteAddressSuccess()
        fun deleteAddressFailed(msg: String)
        fun onComplete()
    }

    interface DeleteAddressModel {
        fun deleteAddress(callback: DeleteAddressContract.DeleteAddressCallback?)
    }

    interface DeleteAddressPresenter {
        fun deleteAddress()
    }

    interface DeleteAddressView : BaseView {
        fun deleteAddressFailed(msg: String)
        fun deleteAddressSuccess()
    }
}
