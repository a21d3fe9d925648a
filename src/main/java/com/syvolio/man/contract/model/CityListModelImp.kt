/*
 * Loads the cities of one province and keeps the last successful list so it can be read again
 * later without a new request. loadCity fetches by provinceID on the IO scheduler and reports on
 * the main thread. getCityList returns whatever cityData currently holds. cityData stays null
 * until a response arrives with code "0" and non-null data, and a failed load leaves the previous
 * list in place.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.CityEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.CityListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CityListModelImp :BaseModel(),CityListContract.CityListModel{
    /**
     * This field is written only on the main thread inside requestSuccess, and only when a
     * callback was passed, so a load with a null callback never updates it.
     */
    var cityData : List<CityEntity>? =null

    override fun loadCity(provinceID: String, callback: CityListContract.CityListCallback?) {
        RetrofitHelper.getApi()
                .loadCityList(provinceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<CityEntity>>(){
                    override fun requestSuccess(t: BaseListData<CityEntity>) {
                        callback?.let {
                            if (t.code=="0" && t.data != null){
                                cityData = t.data
                                callback.loadCitySuccess(t.data)
                            }else{
                                callback.loadCityFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        callback?.let {
                            callback.loadCityFailed(e)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    override fun getCityList(): List<CityEntity>? {
        return cityData
    }
}
