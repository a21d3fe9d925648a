/*
 * Loads a teaching plan's details by ID and reports them to a TeachingPlanDetailCallback on the
 * main thread. It also keeps the last successful result, so getTeachingPlanEntity can return it
 * later without another request.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.TeachingPlanDetailContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 教案详情 Model层
 */
class TeachingPlanDetailModelImp : BaseModel(), TeachingPlanDetailContract.TeachingPlanDetailModel {
    /**
     * Stays null until a load with code "0" completes while a callback is present; a later failure
     * leaves the previous value in place.
     */
    var data: TeachingPlanDetailEntity? = null

    override fun loadTeachingPlanDetail(teachingPlanID: String, callback: TeachingPlanDetailContract.TeachingPlanDetailCallback?){
        RetrofitHelper.getApi()
                .loadTeachingPlanDetail(teachingPlanID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<TeachingPlanDetailEntity>>(){
                    override fun requestSuccess(t: BaseObjData<TeachingPlanDetailEntity>) {
                        callback?.run { if (t.code=="0") {
                            // The qualified this writes to the model's field, because inside run
                            // the receiver is the callback; t.data is stored even when it is null.
                            this@TeachingPlanDetailModelImp.data = t.data
                            callback.loadTeachingPlanDetailSuccess(t.data)
                        } else{
                            callback.loadTeachingPlanDetailFailed(t.msg)
                        }
                        detachDisposable() }
                    }

                    override fun onMError(e:String) {
                        // The raw error string e is forwarded unchanged.
                        callback?.run { callback.loadTeachingPlanDetailFailed(e) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.run { callback.onComplete() }
                    }

                })
    }

    /**
     * Returns the cached entity, which is null if no loadTeachingPlanDetail call has succeeded
     * yet.
     */
    override fun getTeachingPlanEntity(): TeachingPlanDetailEntity? {
        return data
    }
}
