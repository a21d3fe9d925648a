/*
 * Sends a secret code to the server to unlock a video and reports success or failure through an
 * optional callback. The Rx request runs on the IO scheduler and its results are delivered on the
 * main thread. Nothing is stored between calls.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretCallback
import com.syvolio.man.contract.UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnlockVideoBySecretModelImp : UnlockOVideoBySecretModel {
    override fun unlockOVideoBySecret(code: String, callback: UnlockOVideoBySecretCallback?) {
        RetrofitHelper.getApi().unlockVideoBySecret(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        if (callback != null) {
                            // Success here is a code of "0"; any other code, for example "1",
                            // passes the server's msg to the failure callback.
                            if (t.code == "0") {
                                callback.unlockOVideoBySecretSuccess()
                            } else {
                                callback.unlockOVideoBySecretFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        if (callback != null) {
                            // The observer's own error text is ignored, and the user sees the
                            // localized load_failed string instead.
                            callback.unlockOVideoBySecretFailed(MApplication.getInstance()
                                    .resources.getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        // The base observer's completion runs before the callback is told that the
                        // request finished.
                        super.onComplete()
                        if (callback != null) {
                            callback.onComplete()
                        }
                    }

                })
    }
}
