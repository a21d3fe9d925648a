/*
 * Fetches the VIP introduction content from the server at api_Host and hands the resulting
 * HomeEntity to an optional VIPIntroductionCallback. The Rx request runs on the IO scheduler and
 * delivers its results on the main thread. Nothing is cached, so each call makes a fresh request.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.HomeEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.VIPIntroductionContract.VIPIntroductionCallback
import com.syvolio.man.contract.VIPIntroductionContract.VIPIntroductionModel
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VIPIntroductionModelImp : BaseModel(), VIPIntroductionModel {
    override fun loadVIPIntroductionData(callback: VIPIntroductionCallback?) {
        // This model passes api_Host to getApi, while the update and unlock models call getApi
        // with no argument.
        RetrofitHelper.getApi(TennisApplication.api_Host)
                .loadVIPIntroductionData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<HomeEntity>>() {
                    override fun requestSuccess(t: BaseObjData<HomeEntity>) {
                        if (callback != null) {
                            // Success requires code "0", and then t.data is passed on as is; any
                            // other code sends t.msg to the failure method.
                            if (t.code == "0") {
                                callback.loadVIPIntroductionDataSuccess(t.data)
                            } else {
                                callback.loadVIPIntroductionFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        if (callback != null) {
                            // Errors from the observer surface only as the localized load_failed
                            // string, and the original text is dropped.
                            callback.loadVIPIntroductionFailed(MApplication.getInstance()
                                    .resources.getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        // The base observer's completion runs first, then the callback learns that
                        // the request has ended.
                        super.onComplete()
                        if (callback != null) {
                            callback.onComplete()
                        }
                    }

                })
    }
}
