/*
 * Starts the coach-identification request on the IO scheduler and delivers its result to an
 * IdentifyCoachObserver on the Android main thread.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.IdentifyCoachContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IdentifyCoachModelImp : BaseModel(), IdentifyCoachContract.IdentifyCoachModel {
    override fun identifyCoach(callback: IdentifyCoachContract.IdentifyCoachCallback?) {
        RetrofitHelper.getApi().identifyCoach()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IdentifyCoachObserver(callback, this))
    }
}
