/*
 * Loads three address lists from the API: provinces, the cities under a province id, and the
 * districts under a city id. Each method runs its request on the RxJava io scheduler and hands the
 * result to the callback on the Android main thread. One callback type receives all three levels,
 * with separate success and failure methods for each. The class keeps no state, so calls are
 * independent and may overlap. A null callback still sends the request but drops every outcome.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.CityEntity
import com.syvolio.main.entity.DistrictEntity
import com.syvolio.main.entity.ProvinceBean
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.ProvinceCityDistrictContract
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProvinceCityDistractModelImp: ProvinceCityDistrictContract.ProvinceCityDistrictModel {

    override fun loadProvince(callback: ProvinceCityDistrictContract.ProvinceCityCallback?) {
        // A reply counts as success only when code is the string "0" and data is non-null. A reply
        // with code "0" but null data goes to loadProvinceFailed with the server's msg, the same
        // as any other code.
        RetrofitHelper.getApi().loadProvince()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseListData<ProvinceBean>>() {
                override fun requestSuccess(t: BaseListData<ProvinceBean>) {
                    if (callback != null) {
                        if (t.code == "0" && t.data != null) {
                            callback.loadProvinceSuccess(t.data!!)
                        } else {
                            callback.loadProvinceFailed(t.msg)
                        }
                    }
                }

                // Errors that arrive through onMError, rather than as a server reply with a
                // non-zero code, pass their text to the failure method unchanged.
                override fun onMError(e: String) {
                    if (callback != null) {
                        callback.loadProvinceFailed(e)
                    }
                }

                // super.onComplete() runs before the callback is told that the request has
                // finished.
                override fun onComplete() {
                    super.onComplete()
                    if (callback != null) {
                        callback.onComplete()
                    }
                }

            })
    }

    override fun loadCity(provinceID: String, callback: ProvinceCityDistrictContract.ProvinceCityCallback?) {
        // Same flow as loadProvince. provinceID is passed to loadCityList, and results go to the
        // city-level callback methods.
        RetrofitHelper.getApi().loadCityList(provinceID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseListData<CityEntity>>() {
                override fun requestSuccess(t: BaseListData<CityEntity>) {
                    if (callback != null) {
                        if (t.code == "0" && t.data != null) {
                            callback.loadCitySuccess(t.data!!)
                        } else {
                            callback.loadCityFailed(t.msg)
                        }
                    }
                }

                override fun onMError(e: String) {
                    if (callback != null) {
                        callback.loadCityFailed(e)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    if (callback != null) {
                        callback.onComplete()
                    }
                }

            })
    }

    override fun loadDistract(cityID: String, callback: ProvinceCityDistrictContract.ProvinceCityCallback?) {
        // Same flow again for districts, keyed by cityID. The callback's onComplete is shared by
        // all three levels, so a caller running several loads at once cannot tell from it which
        // one finished.
        RetrofitHelper.getApi().loadDistrictList(cityID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseListData<DistrictEntity>>() {
                override fun requestSuccess(t: BaseListData<DistrictEntity>) {
                    if (callback != null) {
                        if (t.code == "0" && t.data != null) {
                            callback.loadDistrictSuccess(t.data!!)
                        } else {
                            callback.loadDistrictFailed(t.msg)
                        }
                    }
                }

                override fun onMError(e: String) {
                    if (callback != null) {
                        callback.loadDistrictFailed(e)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    if (callback != null) {
                        callback.onComplete()
                    }
                }

            })
    }

}
