/*
 * Submits a payment request to the pay base URL with a map of parameters, adding a safe field when
 * the caller left it out. The response is taken as an untyped object and turned back into a JSON
 * string with Gson, so the callback receives raw JSON rather than a parsed type.
 */
package com.syvolio.man.contract.model

import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.google.gson.Gson
import com.syvolio.man.MApplication
import com.syvolio.man.contract.RequestPingAppContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RequestPingAppModelImp: BaseModel(), RequestPingAppContract.RequestPingAppModel {

    override fun loadPingRequestInfo(params: HashMap<String, String>, callback: RequestPingAppContract.RequestPingAppCallback?) {
        // The caller's map is changed in place. For amount "100", safe becomes ESMd5.MD5 of
        // "1,100"; if amount is absent, the interpolation yields "1,null". A safe value that is
        // already present is sent unchanged.
        if (!params.containsKey("safe")) {
            params["safe"] = ESMd5.MD5("1,${params["amount"]}")
        }
        RetrofitHelper.getApi(TennisApplication.payBaseUrl).loadPingInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<Any>() {
                override fun requestSuccess(t: Any) {
                    if (callback != null) {
                        callback.loadPingRequestInfoSuccess(Gson().toJson(t))
                    }
                }

                // Errors are reported with the localized submit_order_failed string, not the
                // message in e.
                override fun onMError(e: String) {
                    if (callback != null) {
                        callback.loadPingRequestInfoFailed(MApplication.getInstance().resources.getString(R.string.submit_order_failed))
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
