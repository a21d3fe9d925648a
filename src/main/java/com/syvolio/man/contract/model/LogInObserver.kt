/*
 * Reports a login reply to the optional callback. Code "0" with non-null data passes that data to
 * loadLoginSuccess, and anything else passes the server msg to loadLoginFailed.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.LogInContract
import com.syvolio.man.http.ProgressObserver

class LogInObserver(var callback: LogInContract.LoginCallback?) :
        ProgressObserver<LoginBean>() {
    override fun requestSuccess(t: LoginBean) {
        if (callback != null) {
            if (t.code == "0" && t.data != null) {
                callback!!.loadLoginSuccess(t.data!!)
            } else {
                callback!!.loadLoginFailed(t.msg)
            }
        }
    }

    override fun onMError(e: String) {
        if (callback != null) {
            // The raw error text is dropped. The callback receives the localized load-failed
            // string, resolved through the application instance.
            val errorMsg = MApplication.getInstance().resources.getString(R.string.load_failed)
            callback!!.loadLoginFailed(errorMsg)
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (callback != null) {
            callback!!.onComplete()
        }
    }

}
