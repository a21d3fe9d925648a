/*
 * Asks the server to copy the course identified by a study process ID and reports only success or
 * failure to an optional callback. The request runs on the IO scheduler, with results on the main
 * thread. A BaseManBean with code "0" triggers copyCourseSuccess with no data. Any other code
 * sends msg to copyCourseFailed, and an observer error forwards its message string unchanged.
 * onComplete is passed on after the base observer handles it.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.CopyCourseContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CopyCourseModelImp:BaseModel() ,CopyCourseContract.CopyCourseModel{
    override fun copyCourse(studyProcessId: String, copycourseCallback: CopyCourseContract.CopyCourseCallback?) {
        RetrofitHelper.getApi()
                .copyCourse(studyProcessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun requestSuccess(t: BaseManBean) {
                        copycourseCallback?.let {
                            if (t.code == "0"){
                                copycourseCallback.copyCourseSuccess()
                            }else{
                                copycourseCallback.copyCourseFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        copycourseCallback?.let {
                            copycourseCallback.copyCourseFailed(e)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        copycourseCallback?.onComplete()
                    }
                })
    }
}
