/*
 * Submits the fields of a self-built course to the server and reports the outcome to an optional
 * callback. The call runs on the IO scheduler, with results delivered on the main thread. On code
 * "0" the response's string data is handed to addSelfBuildCourseSuccess, and other codes pass msg
 * to addSelfBuildCourseFailed.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.base.BaseStringData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.CreateCourseContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateCourseModelImp :BaseModel(),CreateCourseContract.AddSelfBuildCourseModel{
    override fun addSelfBuildCourse(params: Map<String, String>, callback: CreateCourseContract.AddSelfBuildCourseCallback?) {
        RetrofitHelper.getApi()
                .addSelfBuildCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseStringData>(){
                    override fun requestSuccess(t: BaseStringData) {
                        callback?.let {
                            if (t.code=="0"){
                                callback.addSelfBuildCourseSuccess(t.data)
                            }else{
                                callback.addSelfBuildCourseFailed(t.msg)
                            }
                        }
                    }

                    // The observer's error text is discarded and replaced by the localized
                    // load_failed string, so the callback sees the same message for every
                    // transport failure.
                    override fun onMError(e: String) {
                        callback?.let {
                            callback.addSelfBuildCourseFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                       super.onComplete()
                        callback?.onComplete()
                    }

                })
    }
}
