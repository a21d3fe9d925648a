/*
 * Requests the hot city list on an io thread and observes it on the main thread. The reply goes to
 * a new HotCityListObserver built with the possibly null callback, so no success or failure logic
 * lives in this class.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.HotHotCityListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the hot cities; HotCityListObserver reports the reply to the callback.
 */
class HotCityListModelImp : BaseModel(), HotHotCityListContract.HotCityListModel {

    override fun loadCity(callback: HotHotCityListContract.HotCityListCallback?) {
        RetrofitHelper.getApi()
                .loadHotCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HotCityListObserver(callback))
    }
}
