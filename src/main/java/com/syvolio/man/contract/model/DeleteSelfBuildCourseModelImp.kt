/*
 * Deletes a self-built course by its ID and hands the result to an optional callback. The request
 * runs on an IO scheduler and the callback is invoked on the Android main thread. A code of "0"
 * means success. Any other code is a failure carrying the server's message, and a transport error
 * is a failure with a localized load-failed text rather than the error detail.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.DeleteSelfBuildCourseContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteSelfBuildCourseModelImp :BaseModel() ,DeleteSelfBuildCourseContract.DeleteSelfBuildCourseModel {
    /**
     * courseID is passed unchanged to deleteSelfBuildCourse. For example, a reply with code "0"
     * calls deleteSelfBuildCourseSuccess, while code "1" with msg "x" calls
     * deleteSelfBuildCourseFailed("x").
     */
    override fun deleteSelfBuildCourse(courseID: String, callback: DeleteSelfBuildCourseContract.DeleteSelfBuildCourseCallback?) {
        RetrofitHelper.getApi()
                .deleteSelfBuildCourse(courseID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        if (null != callback) {
                            if (t.code == "0") {
                                //加载成功
                                callback?.deleteSelfBuildCourseSuccess()
                            } else {
                                //加载失败
                                callback?.deleteSelfBuildCourseFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        if (null != callback) {
                            //加载失败
                            callback?.deleteSelfBuildCourseFailed(MApplication.getInstance().getResources().getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        // The superclass completion handling runs first, then the callback's
                        // onComplete if a callback exists.
                        super.onComplete()
                        if (null != callback) {
                            callback?.onComplete()
                        }
                    }
                })
    }
}
