/*
 * Sends a course-sorting request for a teaching plan and reports the result to a
 * SortCourseCallback. The request runs on the IO scheduler and results come back on the Android
 * main thread, so the callback can update UI directly. A response code of "0" counts as success,
 * and any other code is a failure carrying the server's msg. A null callback still sends the
 * request, but nothing is reported.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.SortCourseContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 课程排序 Model 层
 */
class SortCourseModelImp : BaseModel(), SortCourseContract.SortCourseModel {
    override fun sortCourse(params: MutableMap<String, String>, callback: SortCourseContract.SortCourseCallback?) {
        RetrofitHelper.getApi()
                .sortCourseOfTeachingPlan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun requestSuccess(t: BaseManBean) {
                        callback?.run { if (t.code == "0") callback.sortCourseSuccess() else callback.sortCourseFailed(t.msg) }
                    }

                    override fun onMError(e:String) {
                        // The error text e is dropped, and the app's localized load_failed string
                        // is reported in its place.
                        callback?.run { callback.sortCourseFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.run { callback.onComplete() }
                    }
                })
    }
}
