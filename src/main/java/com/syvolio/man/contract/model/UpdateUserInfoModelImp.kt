/*
 * Sends a map of user profile fields to the server and reports whether the update succeeded
 * through an optional UpdateUserInfoCallback. The request runs on the IO scheduler with results
 * delivered on the main thread. The class keeps no state between calls.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.UpdateUserInfoContract.UpdateUserInfoCallback
import com.syvolio.man.contract.UpdateUserInfoContract.UpdateUserInfoModel
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateUserInfoModelImp : BaseModel(), UpdateUserInfoModel {
    override fun updateUserInfo(params: Map<String, String>, callback: UpdateUserInfoCallback?) {
       RetrofitHelper.getApi().updateUserInfo(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object : ProgressObserver<BaseManBean>() {
                   override fun requestSuccess(t: BaseManBean) {
                       if (callback != null) {
                           // A response code of "0" counts as success; any other code, for example
                           // "2", passes the server's msg to updateUserInfoFailed.
                           if (t.code == "0") {
                               callback.updateUserInfoSuccess()
                           } else {
                               callback.updateUserInfoFailed(t.msg)
                           }
                       }
                   }

                   override fun onMError(e: String) {
                       if (callback != null) {
                           // The observer's error text is dropped in favor of the localized
                           // load_failed string.
                           callback.updateUserInfoFailed(MApplication.getInstance()
                                   .resources.getString(R.string.load_failed))
                       }
                   }

                   override fun onComplete() {
                       // The base observer's completion runs before the callback's onComplete.
                       super.onComplete()
                       if (callback != null) {
                           callback.onComplete()
                       }
                   }

               })
    }
}
