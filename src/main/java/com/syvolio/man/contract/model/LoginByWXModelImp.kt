/*
 * Sends a WX login for one unionid on the IO scheduler and delivers the reply to a
 * LoginByWXObserver on the main thread. The observer receives this model so it can call
 * detachDisposable after a reply.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.LoginByWXContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginByWXModelImp : BaseModel(), LoginByWXContract.LoginByWXModel {
    override fun loginByWX(unionid: String, callback: LoginByWXContract.LoginByWXCallback?) {
        RetrofitHelper.getApi().loginByWX(unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginByWXObserver(callback, this))
    }

}
