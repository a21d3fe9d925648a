/*
 * Routes a city-list reply to an optional callback, and forwards completion after the base
 * ProgressObserver's own onComplete. With a null callback, only the base handling runs.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.CityEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.HotHotCityListContract
import com.syvolio.man.http.ProgressObserver

class HotCityListObserver (internal var callback: HotHotCityListContract.HotCityListCallback?)
    : ProgressObserver<BaseListData<CityEntity>>() {
    override fun requestSuccess(t: BaseListData<CityEntity>) {
            if (callback != null) {
                when {
                    // Success needs both code "0" and non-null data. A "0" reply without data is
                    // reported as a failure with the server's msg.
                    t.code == "0" && t.data != null -> {
                        val data = t.data
                        callback!!.loadCitySuccess(data!!)
                    }
                    else -> callback!!.loadCityFailed(t.msg)
                }
            }
        }

    override fun onMError(e: String) {
        if (callback != null) {
            callback!!.loadCityFailed(e)
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (callback != null) {
            callback!!.onComplete()
        }
    }
}
