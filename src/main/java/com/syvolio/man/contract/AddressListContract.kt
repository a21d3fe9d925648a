package com.syvolio.man.contract

import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.man.contract.base.BaseView

interface AddressListContract {

    interface AddressListCallback {
        fun loadAddressListSuccess(addressList: List<AddressBean>)
        fun loadAddressListFailed(msg: String)
        fun onComplete()
    }

    interface AddressListModel {
        fun loadAddressList(addressListCallback: AddressListContract.AddressListCallback?)
    }

    interface AddressListPresenter {
        fun loadAddressList()
    }

    interface AddressListView : BaseView {
        fun deleteAddressFailed(msg: String)
        fun deleteAddressSuccess()
        fun loadAddressListFailed(msg: String)
        fun loadAddressListSuccess(addressList: List<AddressBean>)
    }
}
