/*
 * Loads the hot city list through HotCityListModelImp and delivers it to the view. The model
 * reports through loadCitySuccess and loadCityFailed. This presenter maps these onto the view's
 * differently named loadHotCityListSuccess and loadHotCityListFailed, while onComplete keeps its
 * name.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.CityEntity
import com.syvolio.man.contract.HotHotCityListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.HotCityListModelImp

class HotCityListPresenterImp(view: HotHotCityListContract.HotCityListView) :
        BasePresenter<HotHotCityListContract.HotCityListView>(), HotHotCityListContract.HotCityListPresenter {

    private var model: HotHotCityListContract.HotCityListModel? = null
    private var cityListCallback: HotHotCityListContract.HotCityListCallback? = null

    init {
        attachView(view)
        model = HotCityListModelImp()
        cityListCallback = object : HotHotCityListContract.HotCityListCallback {
            // Uses a cast instead of !!, which still throws if getView() returns null. The city
            // list goes to the view as received, even when it is empty.
            override fun loadCitySuccess(cities: List<CityEntity>) {
                (getView() as HotHotCityListContract.HotCityListView).loadHotCityListSuccess(cities)
            }

            override fun loadCityFailed(msg: String) {
                getView()!!.loadHotCityListFailed(msg)
            }

            override fun onComplete() {
                getView()!!.onComplete()
            }
        }
    }

    override fun loadCity() {
        // Sends no parameters besides the callback, so the model decides what to load.
        model?.loadCity(cityListCallback)
    }

    /**
     * Clears the callback after the base detach, so a later loadCity passes null to the model.
     */
    override fun detachView() {
        super.detachView()
        if (cityListCallback != null) cityListCallback = null
    }
}
