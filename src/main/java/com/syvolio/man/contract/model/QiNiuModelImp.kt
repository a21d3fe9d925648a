/*
 * Fetches an upload token from the API at a caller-given base path and caches it, so getQiNiuToken
 * can return it later. The request runs on the io scheduler and reports on the main thread. Only
 * the success and failure callbacks are used; no completion callback is sent.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.base.BaseStringData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.QiNiuContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QiNiuModelImp: BaseModel(), QiNiuContract.QiNiuModel {
    /**
     * Empty until a load succeeds. It keeps its last value when a later reply carries no token, so
     * getQiNiuToken returns "" before the first success.
     */
    private var qiNiuToken = ""

    override fun loadQiNiuToken(path: String, callback: QiNiuContract.QiNiuCallback?) {
        RetrofitHelper.getApi(path).loadQNToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseStringData>() {
                override fun requestSuccess(t: BaseStringData) {
                    if (callback != null) {
                        if (t.code == "0") {
                            // The token is read from data first, and from token only when data is
                            // null or empty. If both are empty, the previously cached value
                            // (initially "") is passed on as a success.
                            if (t.data.isNullOrEmpty()) {
                                if (t.token.isNotEmpty()) {
                                    qiNiuToken = t.token
                                }
                            } else {
                                qiNiuToken = t.data
                            }
                            callback.loadQiNiuTokenSuccess(qiNiuToken)
                        } else {
                            callback.loadQiNiuTokenFailed(t.msg)
                        }
                    }
                }

                override fun onMError(e: String) {
                    if (callback != null) {
                        // Transport errors are replaced by the localized load_failed string
                        // instead of passing on e.
                        callback.loadQiNiuTokenFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                    }
                }

            })
    }

    override fun getQiNiuToken(): String {
        return qiNiuToken
    }
}
