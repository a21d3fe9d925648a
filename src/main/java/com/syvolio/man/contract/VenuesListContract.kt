package com.syvolio.man.contract

import com.syvolio.main.entity.bean.ManVenuesBean
import com.syvolio.man.contract.base.BaseView

interface VenuesListContract {

    interface VenuesListCallback {
        fun loadVenuesListSuccess(venues: List<ManVenuesBean>)
        fun loadVenuesListFailed(msg: String)
        fun onComplete()
    }

    interface VenuesListModel {
        fun loadVenuesList(name: String, callback: VenuesListContract.VenuesListCallback?)
    }

    interface VenuesListPresenter {
        fun loadVenuesList(name: String)
    }

    interface VenuesListView : BaseView {
        fun loadVenuesListFailed(msg: String)
        fun loadVenuesListSuccess(venues: List<ManVenuesBean>)
    }
}
