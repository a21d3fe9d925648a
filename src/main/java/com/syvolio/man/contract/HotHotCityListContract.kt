package com.syvolio.man.contract

import com.syvolio.main.entity.CityEntity
import com.syvolio.man.contract.base.BaseView

interface HotHotCityListContract {

    interface HotCityListCallback {
        fun loadCitySuccess(cities: List<CityEntity>)
        fun loadCityFailed(msg: String)
        fun onComplete()
    }

    interface HotCityListModel {
    }

    interface HotCityListPresenter {
        fun loadCity()
    }

    interface HotCityListView : BaseView {
        fun loadHotCityListFailed(msg: String)
    }
}
