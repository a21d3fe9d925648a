/*
 * Handles a teaching-plan list response for the optional callback. Holding the model that started
 * the request, it calls the model's detachDisposable after the success or failure call. Code "0"
 * counts as success, and errors pass their text through unchanged.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.MyTeachingPlanListContract
import com.syvolio.man.http.ProgressObserver

class MyTeachingPlanObserver(private val callback: MyTeachingPlanListContract.MyTeachingPlanListCallback?,
                             private val model: MyTeachingPlanModelImp)
    : ProgressObserver<BaseObjData<BaseListData<TeachingPlanDetailEntity>>>() {

    override fun requestSuccess(t: BaseObjData<BaseListData<TeachingPlanDetailEntity>>) {
        callback?.run {
           if (t.code == "0") loadTeachingPlanSuccess(t.data!!) else loadTeachingPlanFailed(t.msg)
            // This runs inside callback?.run, so it is skipped when no callback was given.
            model.detachDisposable()
        }
    }

    override fun onMError(e: String) {
        callback?.run{
            loadTeachingPlanFailed(e)
        }
    }


    override fun onComplete() {
        super.onComplete()
        callback?.onComplete()

    }
}
