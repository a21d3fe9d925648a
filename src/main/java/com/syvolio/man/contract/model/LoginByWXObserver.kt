/*
 * Forwards a WX login reply to the callback. Code "0" passes the whole LoginBean without checking
 * its data, and any other code passes both the code and the msg.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.LoginByWXContract
import com.syvolio.man.http.ProgressObserver

class LoginByWXObserver(val callback: LoginByWXContract.LoginByWXCallback?, val model: LoginByWXModelImp)
    : ProgressObserver<LoginBean>() {
    override fun requestSuccess(t: LoginBean) {
        if (callback != null) {
            when (t.code) {
                "0" -> callback.loginByWXSuccess(t)
                else -> callback.loginByWXFailed(t.code, t.msg)
            }
            model.detachDisposable()
        }
    }

    override fun onMError(e: String) {
        if (callback != null) {
            val errorMsg = MApplication.getInstance().resources.getString(R.string.load_failed)
            // A transport error is reported with an empty code in place of the server's code,
            // together with the localized load-failed text.
            callback.loginByWXFailed("", errorMsg)
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (callback != null) {
            callback.onComplete()
        }
    }

}
