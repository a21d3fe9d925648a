/*
 * Submits a coach application from a parameter map through the Retrofit API, running the call on
 * an io thread and delivering the outcome on the main thread. A "0" code calls applyCoachSuccess,
 * and other codes pass the server msg to applyCoachFailed. onComplete is relayed to the callback
 * after the base observer's.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.ApplyCoachContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApplyCoachModelImp : BaseModel(), ApplyCoachContract.ApplyCoachModel {

    override fun applyCoach(params: Map<String, String>, callback: ApplyCoachContract.ApplyCoachCallback?) {
        RetrofitHelper.getApi().applyForCoach(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.apply {
                            if ("0" == t.code) {
                                applyCoachSuccess()
                            } else {
                                applyCoachFailed(t.msg)
                            }
                            this@ApplyCoachModelImp.detachDisposable()
                        }
                    }

                    override fun onMError(e: String) {
                        // The error text e is discarded and the localized load_failed string from
                        // the application resources is sent instead, so the callback never sees
                        // the transport details.
                        callback?.applyCoachFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

}
