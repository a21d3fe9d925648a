package com.syvolio.man.contract

import com.syvolio.main.entity.CityEntity
import com.syvolio.main.entity.DistrictEntity
import com.syvolio.main.entity.ProvinceBean
import com.syvolio.man.contract.base.BaseView

interface ProvinceCityDistrictContract {

    interface ProvinceCityCallback {
        fun loadProvinceSuccess(provinces: List<ProvinceBean>)
        fun loadProvinceFailed(msg: String)
        fun loadCitySuccess(cities: List<CityEntity>)
        fun loadCityFailed(msg: String)
        fun loadDistrictSuccess(districts: List<DistrictEntity>)
        fun loadDistrictFailed(msg: String)
        fun onComplete()
    }

    interface ProvinceCityDistrictModel {
        fun loadProvince(callback: ProvinceCityDistrictContract.ProvinceCityCallback?)
        fun loadCity(provinceID: String, callback: ProvinceCityDistrictContract.ProvinceCityCallback?)
        fun loadDistract(cityID: String, callback: ProvinceCityDistrictContract.ProvinceCityCallback?)
    }

    interface ProvinceCityDistrictPresenter {
        fun loadProvince()
        fun loadCity(provinceID: String)
        fun loadDistract(cityID: String)
    }

    interface ProvinceCityDistrictView : BaseView {
        fun loadCityFailed(msg: String)
        fun loadCitySuccess(citys: List<CityEntity>)
        fun loadDistrictFailed(msg: String)
        fun loadDistrictSuccess(districts: List<DistrictEntity>)
        fun loadProvinceFailed(msg: String)
        fun loadProvinceSuccess(provinces: List<ProvinceBean>)
    }
}
