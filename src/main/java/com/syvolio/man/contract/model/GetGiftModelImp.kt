/*
 * Sends the getGift request with the given fields and reports the outcome to a GetGiftCallback,
 * using an IO-thread request, main-thread delivery and a check that treats only code "0" as
 * success.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.GetGiftContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetGiftModelImp : BaseModel(), GetGiftContract.GetGiftModel {
    /**
     * params is passed unchanged to the API; a null callback means the reply is ignored.
     */
    override fun getGift(params: MutableMap<String, String>, callback: GetGiftContract.GetGiftCallback?) {
        RetrofitHelper.getApi().getGift(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun onMError(e: String) {
                        // e is discarded; the callback receives the localized load_failed text.
                        callback?.let { callback.getGiftFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            // Code "0" calls getGiftSuccess; any other code, such as "1" with msg
                            // "x", calls getGiftFailed("x").
                            if (t.code == "0") {
                                callback.getGiftSuccess()
                            } else {
                                callback.getGiftFailed(t.msg)
                            }
                            detachDisposable()
                        }
                    }

                    // Base completion handling runs before the callback's onComplete.
                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }
}
