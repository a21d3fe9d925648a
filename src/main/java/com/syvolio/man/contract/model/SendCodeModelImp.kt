/*
 * Asks the API to send a code to a mobile number, passing type through to the request, and reports
 * the outcome on the main thread.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.SendCodeContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendCodeModelImp: BaseModel(), SendCodeContract.SendCodeModel {

    override fun sendCode(mobile: String, type: String, callback: SendCodeContract.SendCodeCallback?) {
        val service = RetrofitHelper.getApi()
        service.sendCode(mobile, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseManBean>() {
                // On success the callback gets the server's msg, because only code and msg of
                // BaseManBean are read here. Any code other than "0" sends the same msg to
                // sendCodeFailed.
                override fun requestSuccess(t: BaseManBean) {
                    if (callback != null) {
                        if (t.code == "0") {
                            callback.sendCodeSuccess(t.msg)
                        } else {
                            callback.sendCodeFailed(t.msg)
                        }
                    }
                }

                // Transport errors become the localized load_failed string, and e is dropped.
                override fun onMError(e: String) {
                    if (callback != null) {
                        callback.sendCodeFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                    }
                }

                // The callback's onComplete is called only after super.onComplete() has run.
                override fun onComplete() {
                    super.onComplete()
                    if (callback != null) {
                        callback.onComplete()
                    }
                }

            })
    }

}
