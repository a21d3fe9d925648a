/*
 * Sends login parameters through the Retrofit API on the IO scheduler and delivers the reply to a
 * LogInObserver on the main thread. It keeps no state and passes no model to the observer.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.LogInContract
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LogInModelImp : LogInContract.LoginModel {
    override fun loadLogin(params: Map<String, String>, callback: LogInContract.LoginCallback?) {
        RetrofitHelper.getApi().login(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(LogInObserver(callback))
    }

}
