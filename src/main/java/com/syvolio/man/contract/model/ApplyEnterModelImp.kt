/*
 * Sends an apply-enter request built from a parameter map and maps the reply onto an optional
 * callback, with the work on an io thread and the results on the main thread. Code "0" means
 * applyEnterSuccess, and any other code passes t.msg to applyEnterFailed.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.ApplyEnterContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApplyEnterModelImp : BaseModel(), ApplyEnterContract.ApplyEnterModel {
    override fun applyEnter(params: Map<String, String>, callback: ApplyEnterContract.ApplyEnterCallback?) {
        RetrofitHelper.getApi().applyEnter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        callback?.apply {
                            if ("0" == t.code) {
                                applyEnterSuccess()
                            } else {
                                applyEnterFailed(t.msg)
                            }
                            // Runs after either branch once the callback hook returns. It is
                            // skipped when callback is null because it sits inside apply.
                            this@ApplyEnterModelImp.detachDisposable()
                        }
                    }

                    override fun onMError(e: String) {
                        // Ignores e and substitutes the load_failed resource string, so a network
                        // error and a server rejection carrying that same text look alike to the
                        // callback.
                        callback?.applyEnterFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

}
