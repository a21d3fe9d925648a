/*
 * Asks the server whether a newer Android build exists and hands the answer to an optional
 * callback. The request sends the fixed platform "android" plus the app's current version name,
 * which AppUtils reads from the application instance. It runs on the IO scheduler and calls back
 * on the main thread. Code "0" delivers the CheckForUpdateBean to checkForUpdateSuccess, any other
 * code delivers msg to checkForUpdateFailed, and observer errors are reported with the localized
 * load_failed text.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.CheckForUpdateBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.CheckForUpdateContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import com.syvolio.man.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckForUpdateModelImp :BaseModel(),CheckForUpdateContract.CheckForUpdateModel{
    override fun checkForUpdate(callback: CheckForUpdateContract.CheckForUpdateCallback?) {
        RetrofitHelper.getApi()
                .checkForUpdate("android",AppUtils.getVersionName(MApplication.getInstance()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<CheckForUpdateBean>>(){
                    override fun requestSuccess(t: BaseObjData<CheckForUpdateBean>) {
                        callback?.let {
                            if (t.code=="0"){
                                callback.checkForUpdateSuccess(t.data)
                            }else{
                                callback.checkForUpdateFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        callback?.let {
                            callback.checkForUpdateFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                        }
                    }

                    // super.onComplete runs first, and then the callback is told the request
                    // finished; a null callback skips only the second step.
                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }

                })
    }
}
