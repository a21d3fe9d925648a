/*
 * Updates the user's teaching plan, either by sending a map of plan fields or by removing one
 * course by its ID. Both methods follow the same pattern: a Retrofit Rx request runs on the IO
 * scheduler and its results arrive on the main thread. They share one
 * UpdateTeachingPlanInfoCallback, which has separate success and failure methods for each
 * operation but a single common onComplete. The class holds no state, so the two calls can be made
 * independently.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoCallback
import com.syvolio.man.contract.UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoModel
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateTeachingPlanInfoModelImp : BaseModel(), UpdateTeachingPlanInfoModel {
    /**
     * params is passed to updateMyTeachingPlan as given, and its keys are not checked here.
     */
    override fun updateTeachingPlanInfo(params: Map<String, String>, callback: UpdateTeachingPlanInfoCallback?) {
       RetrofitHelper.getApi().updateMyTeachingPlan(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object : ProgressObserver<BaseManBean>() {
                   override fun requestSuccess(t: BaseManBean) {
                       if (callback != null) {
                           // A code of "0" means success; any other code, such as "-1", sends the
                           // server's msg to updateTeachingPlanInfoFailed.
                           if (t.code == "0") {
                               callback.updateTeachingPlanInfoSuccess()
                           } else {
                               callback.updateTeachingPlanInfoFailed(t.msg)
                           }
                       }
                   }

                   override fun onMError(e: String) {
                       if (callback != null) {
                            // For transport errors, the observer's message is replaced with the
                            // localized load_failed text.
                            callback.updateTeachingPlanInfoFailed(MApplication.getInstance()
                                   .resources.getString(R.string.load_failed))
                       }
                   }

                   override fun onComplete() {
                       // super.onComplete runs first, then the shared onComplete. That onComplete
                       // fires the same way for both operations, so a listener cannot tell from it
                       // which request ended.
                       super.onComplete()
                       if (callback != null) {
                           callback.onComplete()
                       }
                   }

               })
    }

    override fun removeCourseFromTeachingPlan(courseID: String, callback: UpdateTeachingPlanInfoCallback?) {
        RetrofitHelper.getApi().removeCourseFromTeachingPlan(courseID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        if (callback != null) {
                            // The same rule as the plan update applies: "0" is success, and any
                            // other code reports t.msg through the removal-specific failure
                            // method.
                            if (t.code == "0") {
                                callback.removeCourseFromTeachingPlanSuccess()
                            } else {
                                callback.removeCourseFromTeachingPlanFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        if (callback != null) {
                            callback.removeCourseFromTeachingPlanFailed(MApplication.getInstance()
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
}
