/*
 * Handles a material-detail reply. On code "0" with data, it caches the entity on the model and
 * reports it; otherwise it reports the server msg. Transport errors pass the raw error text to the
 * same failure method.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.MaterialDetailContract
import com.syvolio.man.http.ProgressObserver

class MaterialDetailObserver(internal var callback: MaterialDetailContract.MaterialDetailCallback?, internal var model: MaterialDetailModelImp)
    : ProgressObserver<BaseObjData<TeachingPlanDetailEntity>>() {
    override fun requestSuccess(t: BaseObjData<TeachingPlanDetailEntity>) {

        if (callback != null) {
            when {
                t.code == "0" && t.data != null -> {

                    // The model is updated before the callback runs, so getMaterialDetailData
                    // already returns the new entity inside loadMaterialDetailSuccess.
                    model.materialBean = t.data
                    val data = t.data
                    callback!!.loadMaterialDetailSuccess(data!!)
                }
                else -> callback!!.loadMaterialDetailFailed(t.msg)
            }
            model.detachDisposable()
        }

    }

    override fun onMError(e: String) {
        if (callback != null) {
            callback!!.loadMaterialDetailFailed(e)
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (callback != null) {
            callback!!.onComplete()
        }
    }
}
