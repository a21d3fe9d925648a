/*
 * Loads the shipping address list by handing a callback to AddressListModelImp. That callback
 * relays the list, a failure message or completion to the attached view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.man.contract.AddressListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.AddressListModelImp

/**
 * 收货地址列表
 */
class AddressListPresenterImp(view: AddressListContract.AddressListView) : BasePresenter<AddressListContract.AddressListView>(), AddressListContract.AddressListPresenter {

    /**
     * Nullable, and set in init right after the view is attached, so it is ready once construction
     * ends.
     */
    private var model: AddressListContract.AddressListModel? = null

    init {
        attachView(view)
        model = AddressListModelImp()
    }

    override fun loadAddressList() {
        model?.loadAddressList(callback)
    }

    /**
     * Non-null and never reset, since this presenter adds no detach-time cleanup.
     */
    var callback: AddressListContract.AddressListCallback = object : AddressListContract.AddressListCallback{
        override fun loadAddressListSuccess(addressList: List<AddressBean>) {
            this@AddressListPresenterImp.view.loadAddressListSuccess(addressList)
        }

        override fun loadAddressListFailed(msg: String) {
            this@AddressListPresenterImp.view.loadAddressListFailed(msg)
        }

        override fun onComplete() {
            this@AddressListPresenterImp.view.onComplete()
        }

    }
}
