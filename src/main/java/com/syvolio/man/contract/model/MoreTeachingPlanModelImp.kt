/*
 * Loads teaching plans and then materials into one shared list. MoreTeachingPlanObserver appends
 * the plans and, if no failure was reported, calls loadMoreMaterial on completion; that observer
 * then appends the materials and reports the whole list.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.MoreTeachingPlanContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MoreTeachingPlanModelImp : BaseModel(), MoreTeachingPlanContract.MoreTeachingPlanModel {

    /**
     * Both observers only add to this list.
     */
    var list: MutableList<TeachingPlanDetailEntity> = ArrayList()

    override fun loadMoreTeachingPlan(callback: MoreTeachingPlanContract.MoreTeachingPlanCallback?) {
        RetrofitHelper.getApi().loadMoreTeachingPlanList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MoreTeachingPlanObserver(callback, this))
    }

    /**
     * Called from MoreTeachingPlanObserver.onComplete. Called on its own, it reports the materials
     * plus whatever the list already holds.
     */
    internal fun loadMoreMaterial(callback: MoreTeachingPlanContract.MoreTeachingPlanCallback?) {
        RetrofitHelper.getApi().loadMoreMaterialList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MoreMaterialObserver(callback, this))
    }

}
