/*
 * Sends a create-teaching-plan request built from a string parameter map and reports the outcome
 * to an optional callback. The request runs on an IO scheduler and results are observed on the
 * Android main thread, so callback methods can update views. A reply code of "0" counts as
 * success. Any other code is a failure carrying the server's message, and a transport error is a
 * failure carrying a localized load-failed text.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.CreateTeachingPlanContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @描述 创建预设课程计划
 */
class CreateTeachingPlanModelImp :BaseModel() ,CreateTeachingPlanContract.CreateTeachingPlanModel  {

    /**
     * The params map goes unchanged to the API call. A null callback still sends the request, but
     * every result is dropped.
     */
    override fun createTeachingPlan(params: Map<String, String>, callback: CreateTeachingPlanContract.CreateTeachingPlanCallback?) {
        RetrofitHelper.getApi()
                .createTeachingPlan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        if (null != callback) {
                            // The code is compared as a string, so a reply code of "00" or 0 sent
                            // as "0.0" takes the failure branch with t.msg.
                            if (t.code == "0") {
                                //加载成功
                                callback?.createTeachingPlanSuccess()
                            } else {
                                //加载失败
                                callback?.createTeachingPlanFailed(t.msg)
                            }
                        }
                    }
                    override fun onMError(e: String) {
                        if (null != callback) {
                            //加载失败
                            callback?.createTeachingPlanFailed(MApplication.getInstance().getResources().getString(R.string.load_failed))
                        }
                    }
                    override fun onComplete() {
                        super.onComplete()
                        if (null != callback) {
                            callback?.onComplete()
                        }
                    }
                })
    }
}
