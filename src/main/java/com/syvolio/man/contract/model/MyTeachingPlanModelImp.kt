/*
 * Requests a page of the user's teaching plans for a path, on the IO scheduler, with results on
 * the main thread.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.MyTeachingPlanListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyTeachingPlanModelImp: BaseModel(), MyTeachingPlanListContract.MyTeachingPlanListModel {

    override fun loadTeachingPlan(path: String, pag: Int, callback: MyTeachingPlanListContract.MyTeachingPlanListCallback?) {
        // The model passes itself to the observer so that the observer can call detachDisposable
        // on it once a response arrives.
        RetrofitHelper.getApi().loadMyTeachingPlan(path, pag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyTeachingPlanObserver(callback, this))
    }
}
