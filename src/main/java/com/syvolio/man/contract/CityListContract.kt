package com.syvolio.man.contract

import com.syvolio.main.entity.CityEntity
import com.syvolio.man.contract.base.BaseView

interface CityListContract {

    interface CityListCallback {
        fun loadCitySuccess(cities: List<CityEntity>)
        fun loadCityFailed(msg: String)
        fun onComplete()
    }

    interface CityListModel {
        fun loadCity(provinceID: String, callback: CityListContract.CityListCallback?)
        fun getCityList(): List<CityEntity>?
    }

    interface CityListPresenter {
        fun loadCity(provinceID: String)
        fun getCityList(): List<CityEntity>?
    }

    interface CityListView : BaseView {
        fun loadCityListFailed(msg: String)
        fun loadCityListSuccess(cityList: List<CityEntity>)
    }
}
