/*
 * Loads a teaching-plan detail through the Retrofit API. The last successful result is kept in
 * materialBean, which MaterialDetailObserver writes and getMaterialDetailData reads back.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.MaterialDetailContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MaterialDetailModelImp : BaseModel(), MaterialDetailContract.MaterialDetailModel {

    override fun getMaterialDetailData(): TeachingPlanDetailEntity? = materialBean

    /**
     * Stays null until a reply with code "0" and data arrives. A later failed request leaves the
     * previous value in place.
     */
    internal var materialBean: TeachingPlanDetailEntity? = null


    override fun loadMaterialDetail(params: Map<String, String>, callback: MaterialDetailContract.MaterialDetailCallback?) {
        RetrofitHelper.getApi().loadMaterialDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MaterialDetailObserver(callback, this))
    }

}
