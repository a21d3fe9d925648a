/*
 * Deletes one of the user's own preset teaching plans by ID and reports the result to an optional
 * callback. The request runs on an IO scheduler and results are observed on the Android main
 * thread. A code of "0" triggers deleteSelfTeachingPlanSuccess. Any other code passes the server's
 * msg to deleteSelfTeachingPlanFailed, and a transport error passes a localized load-failed text
 * instead.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.DeleteSelfTeachingPlanContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @描述 删除自己的预设课程
 */
class DeleteSelfTeachingPlanModelImp :BaseModel() ,DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanModel {
    /**
     * teachingPlanID goes unchanged to the API's deleteMyTeachingPlan. A null callback still sends
     * the request but discards all results.
     */
    override fun deleteSelfTeachingPlan(teachingPlanID: String, callback: DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanCallback?) {
        RetrofitHelper.getApi()
                .deleteMyTeachingPlan(teachingPlanID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        if (null != callback) {
                            // With code "0" the success method runs. A reply such as code "2" with
                            // msg "x" calls deleteSelfTeachingPlanFailed("x").
                            if (t.code == "0") {
                                //加载成功
                                callback?.deleteSelfTeachingPlanSuccess()
                            } else {
                                //加载失败
                                callback?.deleteSelfTeachingPlanFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        if (null != callback) {
                            //加载失败
                            callback?.deleteSelfTeachingPlanFailed(MApplication.getInstance().getResources().getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        // The superclass completion handling runs before the callback's
                        // onComplete.
                        super.onComplete()
                        if (null != callback) {
                            callback?.onComplete()
                        }
                    }
                })
    }
}
