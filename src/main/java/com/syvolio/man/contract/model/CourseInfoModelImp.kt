/*
 * Fetches one course's details by ID and caches the result in data so that getCourseInfoEntity can
 * return it later. loadCourseInfo runs the request on the IO scheduler and delivers on the main
 * thread. On code "0" it stores t.data before calling loadCourseInfoSuccess, so the getter already
 * returns the new entity inside that callback. Other codes report msg through
 * loadCourseInfoFailed.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.CourseInfoContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CourseInfoModelImp :BaseModel(),CourseInfoContract.CourseInfoModel{
    /**
     * This field is null until the first successful load. It is set only when a callback was
     * supplied, and detachDisposable likewise runs only in that case.
     */
    var data :CourseEntity? = null
    override fun loadCourseInfo(courseID: String, callback: CourseInfoContract.CourseInfoCallback?) {
        RetrofitHelper.getApi()
                .loadCourseInfo(courseID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<CourseEntity>>(){
                    override fun requestSuccess(t: BaseObjData<CourseEntity>) {
                        callback?.let {
                            if (t.code == "0"){
                                data = t.data
                                callback.loadCourseInfoSuccess(t.data)
                            }else{
                                callback.loadCourseInfoFailed(t.msg)
                            }
                            detachDisposable()
                        }
                    }

                    override fun onMError(e: String) {
                        callback?.let {
                            callback.loadCourseInfoFailed(e)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    override fun getCourseInfoEntity(): CourseEntity? {
        return data
    }
}
