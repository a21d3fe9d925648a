/*
 * Requests one page of self-built courses, passing path, page number and name straight to
 * loadMySelfBuildCourse. The reply goes to a MyCourseObserver on the main thread, and no model is
 * handed over.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.MyCourseContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyCourseModelImp : BaseModel(), MyCourseContract.MyCourseModel {


    override fun loadMyCourse(path: String, pag: Int, name: String, callback: MyCourseContract.MyCourseCallback?) {
        RetrofitHelper.getApi().loadMySelfBuildCourse(path,pag,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyCourseObserver(callback))
    }


}
