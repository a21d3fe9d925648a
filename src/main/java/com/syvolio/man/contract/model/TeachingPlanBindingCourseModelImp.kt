/*
 * Asks the server to bind courses to a teaching plan using the given parameters, and reports
 * success or failure to a TeachingPlanBindingCourseCallback on the Android main thread. Success
 * carries no payload: only code "0" matters, and any other code forwards the server's msg.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.TeachingPlanBindingCourseContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeachingPlanBindingCourseModelImp : BaseModel(), TeachingPlanBindingCourseContract.TeachingPlanBindingCourseModel {
    override fun teachingPlanBindingCourse(params: MutableMap<String, String>, callback: TeachingPlanBindingCourseContract.TeachingPlanBindingCourseCallback?) {
        RetrofitHelper.getApi()
                .teachingPlanBindingCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun requestSuccess(t: BaseManBean) {
                        callback?.run { if (t.code == "0") callback.teachingPlanBindingCourseSuccess() else callback.teachingPlanBindingCourseFailed(t.msg) }
                    }

                    override fun onMError(e:String) {
                        // Network-level errors report the localized load_failed string rather than
                        // e, so the caller sees one generic message for every transport failure.
                        callback?.run { callback.teachingPlanBindingCourseFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun onComplete() {
                        // The base onComplete runs first, and only then is the callback told that
                        // the request finished.
                        super.onComplete()
                        callback?.run { callback.onComplete() }
                    }
                })
    }
}
