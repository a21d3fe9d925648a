/*
 * Sends a binding request built from params to the server at TennisApplication.SERVER_BASEURL and
 * reports the outcome through an optional callback. bindingWX first copies the parameters, passing
 * only the "username" value through EmojiUtils.filterEmoji. It then issues the call on the IO
 * scheduler and delivers results on the Android main thread. A LoginBean whose status is "1"
 * counts as success. Any other status, or an error string from the observer, goes to
 * bindingWXFailed, and onComplete is forwarded after the base observer's own handling.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.util.tool.EmojiUtils
import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.man.contract.BindingWXContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BindingWXModelImp : BaseModel(), BindingWXContract.BindingWXModel {
    override fun bindingWX(params: Map<String, String>, bindingWXCallback: BindingWXContract.BindingWXCallback?) {
        // strip emoji from the user name before sending
        val sentParams = HashMap<String, String>()
        // sentParams is a copy, so the caller's params map is never modified. Keys other than
        // "username" are sent unchanged.
        for (entry in params.entries) {
            when(entry.key) {
                "username" -> {
                    var utils = EmojiUtils();
                    val seq = utils.filterEmoji(entry.value)
                    // toString converts filterEmoji's result into the String type the map holds.
                    sentParams[entry.key] = seq.toString()

                }
                else -> {
                    sentParams[entry.key] = entry.value
                }

            }
        }
        // This call passes an explicit base URL, while the course, update and VIP models here call
        // getApi() with no argument.
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .bindingWX(sentParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<LoginBean>(){
                    override fun requestSuccess(t: LoginBean) {
                        bindingWXCallback?.let {

                            if (t.status =="1"){
                                bindingWXCallback.bindingWXSuccess(t)
                            }else {
                                bindingWXCallback.bindingWXFailed(t.msg)
                            }
                            // detachDisposable runs only when a callback is present, after success
                            // or failure has already been delivered.
                            detachDisposable()
                        }
                    }

                    override fun onMError(e: String) {
                        bindingWXCallback?.bindingWXFailed(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        bindingWXCallback?.onComplete()
                    }
                })

    }
}
