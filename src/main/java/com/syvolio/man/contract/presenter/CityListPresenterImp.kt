/*
 * Loads the cities of one province through a CityListModelImp and reports them to the view. The
 * init callback maps loadCitySuccess and loadCityFailed onto the view's loadCityListSuccess and
 * loadCityListFailed. It passes onComplete through unchanged.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.CityEntity
import com.syvolio.man.contract.CityListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.CityListModelImp

class CityListPresenterImp(view: CityListContract.CityListView) :
    BasePresenter<CityListContract.CityListView>(),
    CityListContract.CityListPresenter {
    private var model: CityListContract.CityListModel? = null
    /**
     * Non-null, so init has to assign it before any method can run.
     */
    var cityListCallback: CityListContract.CityListCallback

    init {
        attachView(view)
        model = CityListModelImp()
        cityListCallback = object : CityListContract.CityListCallback {
            override fun loadCitySuccess(cities: List<CityEntity>) {

                this@CityListPresenterImp.view.loadCityListSuccess(cities)
            }

            override fun loadCityFailed(msg: String) {
                this@CityListPresenterImp.view.loadCityListFailed(msg)

            }

            override fun onComplete() {
                this@CityListPresenterImp.view.onComplete()
            }
        }
    }

    override fun loadCity(provinceID: String) {
        model?.loadCity(provinceID, cityListCallback)
    }

    /**
     * Delegates straight to the model's getCityList and does not use the callback; it yields null
     * if the model field is null.
     */
    override fun getCityList(): List<CityEntity>?  = model?.getCityList()

}
