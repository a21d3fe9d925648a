/*
 * Loads the current user's profile from the server and remembers the last successfully loaded
 * copy, so it can be read later without a new request. getUserInfo returns null until loadUserInfo
 * has completed with success. The request runs on the IO scheduler, and results arrive on the main
 * thread.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.UserInfoContract.UserInfoCallback
import com.syvolio.man.contract.UserInfoContract.UserInfoModel
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserInfoModelImp : BaseModel(), UserInfoModel {

    /**
     * Holds the data from the most recent response with code "0"; a later failure leaves the
     * previous value in place.
     */
    private var userInfo: UserInfoBean? = null

    override fun loadUserInfo(callback: UserInfoCallback?) {
       RetrofitHelper.getApi().loadUserInfo()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object : ProgressObserver<BaseObjData<UserInfoBean>>() {
                   override fun requestSuccess(t: BaseObjData<UserInfoBean>) {
                       if (callback != null) {
                           // The cache write sits inside the null check, so a call with a null
                           // callback never updates userInfo.
                           if (t.code == "0") {
                               userInfo = t.data
                               callback.loadUserInfoSuccess(t.data)
                           } else {
                               callback.loadUserInfoFailed(t.msg)
                           }
                       }
                   }

                   override fun onMError(e: String) {
                       if (callback != null) {
                           // Any transport error reaches the callback only as the localized
                           // load_failed text, and the cached profile is left untouched.
                           callback.loadUserInfoFailed(MApplication.getInstance()
                                   .resources.getString(R.string.load_failed))
                       }
                   }

                   override fun onComplete() {
                       super.onComplete()
                       if (callback != null) {
                           callback.onComplete()
                       }
                   }

               })
    }

    /**
     * Returns the cached profile, or null if no successful load has happened yet.
     */
    override fun getUserInfo(): UserInfoBean? {
        return userInfo
    }
}
