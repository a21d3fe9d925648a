package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MoreTeachingPlanContract
import com.syvolio.man.http.ProgressObserver

class MoreTeachingPlanObserver(private var callback: MoreTeachingPlanContract.MoreTeachingPlanCallback?, private val model: MoreTeachingPlanModelImp)
    : ProgressObserver<BaseListData<TeachingPlanDetailEntity>>() {

    private var failed = false

    override fun requestSuccess(t: BaseListData<TeachingPlanDetailEntity>) {
        if (callback != null) {
            when {
                // Success only fills model.list; the callback hears nothing until the material
                // request finishes.
                t.code == "0" && t.data != null -> model.list.addAll(t.data!!)
                else -> {
                    failed = true
                    callback!!.loadMoreTeachingPlanFailed(t.msg)
                }
            }
        }
    }

    /**
     * This also runs after a non-"0" reply; materials load only when no failure has been
     * reported.
     */
    override fun onComplete() {
        super.onComplete()
        // teaching plans are in the list; the materials are loaded next and reported together
        if (!failed) model.loadMoreMaterial(callback)
    }

    override fun onMError(e: String) {
        callback?.loadMoreTeachingPlanFailed(e)
    }

}
