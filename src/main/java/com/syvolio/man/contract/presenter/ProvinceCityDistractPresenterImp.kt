/*
 * Lets a view load provinces, the cities of a province ID and the districts of a city ID through a
 * ProvinceCityDistractModelImp. All three load methods hand the model the same callback. That
 * callback passes the matching list or failure message, and onComplete, to whatever view getView()
 * returns when the result arrives. The caller supplies each province or city ID, so the view sets
 * the order of the three steps; nothing here enforces it.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.CityEntity
import com.syvolio.main.entity.DistrictEntity
import com.syvolio.main.entity.ProvinceBean
import com.syvolio.man.contract.ProvinceCityDistrictContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.ProvinceCityDistractModelImp

class ProvinceCityDistractPresenterImp(view: ProvinceCityDistrictContract.ProvinceCityDistrictView) :
    BasePresenter<ProvinceCityDistrictContract.ProvinceCityDistrictView>(), ProvinceCityDistrictContract.ProvinceCityDistrictPresenter {
    /**
     * This is a public, nullable var, so outside code can replace it. If it is set to null, the
     * three load methods silently do nothing.
     */
    var model: ProvinceCityDistrictContract.ProvinceCityDistrictModel? = null
    private var callback: ProvinceCityDistrictContract.ProvinceCityCallback? = null

    init {
        attachView(view)
        model = ProvinceCityDistractModelImp()
        callback = object : ProvinceCityDistrictContract.ProvinceCityCallback {
            override fun loadProvinceSuccess(provinces: List<ProvinceBean>) {
                getView().loadProvinceSuccess(provinces)
            }

            override fun loadProvinceFailed(msg: String) {
                getView().loadProvinceFailed(msg)
            }

            override fun loadCitySuccess(cities: List<CityEntity>) {
                getView().loadCitySuccess(cities)
            }

            override fun loadCityFailed(msg: String) {
                getView().loadCityFailed(msg)
            }

            override fun loadDistrictSuccess(districts: List<DistrictEntity>) {
                getView().loadDistrictSuccess(districts)
            }

            override fun loadDistrictFailed(msg: String) {
                getView().loadDistrictFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }
        }
    }

    override fun loadProvince() {
        model?.loadProvince(callback)
    }

    override fun loadCity(provinceID: String) {
        model?.loadCity(provinceID, callback)
    }

    override fun loadDistract(cityID: String) {
        model?.loadDistract(cityID, callback)
    }

    /**
     * The callback is cleared after the base detach, so any load made afterwards passes null to
     * the model.
     */
    override fun detachView() {
        super.detachView()
        callback = null
    }
}
