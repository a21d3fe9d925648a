/*
 * Second step of the more-teaching-plan load. It appends the material list to the model's list,
 * which already holds the teaching plans, and reports the combined list in one success call.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MoreTeachingPlanContract
import com.syvolio.man.http.ProgressObserver

class MoreMaterialObserver(val callback: MoreTeachingPlanContract.MoreTeachingPlanCallback?, val model: MoreTeachingPlanModelImp)
    : ProgressObserver<BaseListData<TeachingPlanDetailEntity>>() {

    override fun requestSuccess(t: BaseListData<TeachingPlanDetailEntity>) {
        if (callback != null) {
            when {
                t.code == "0" && t.data != null -> {

                    // Appends without clearing. For example, 3 plans plus 2 materials give 5
                    // entries, and running both loads again on the same model gives 10.
                    model.list.addAll(t.data!!)
                    callback.loadMoreTeachingPlanSuccess(model.list)
                }
                else -> callback.loadMoreTeachingPlanFailed(t.msg)
            }
            model.detachDisposable()
        }
    }

    override fun onMError(e: String) {
        if (callback != null) {
            callback.loadMoreTeachingPlanFailed(e)
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (callback != null) {
            callback.onComplete()
        }
    }
}
