/*
 * Routes a my-material response, typed as a list of teaching plan details, to an optional
 * callback. Code "0" means success with the list data, and any other code reports the server
 * message.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.MyMaterialListContract
import com.syvolio.man.http.ProgressObserver

class MyMaterialObserver(private val callback: MyMaterialListContract.MyMaterialCallback?)
    : ProgressObserver<BaseObjData<BaseListData<TeachingPlanDetailEntity>>>() {

    override fun requestSuccess(t: BaseObjData<BaseListData<TeachingPlanDetailEntity>>) {
        callback?.run {
            if (t.code == "0") loadMyMaterialSuccess(t.data!!) else loadMyMaterialFailed(t.msg)
        }
    }

    /**
     * The raw error text is passed through unchanged, unlike the favorite-videos and order
     * observers.
     */
    override fun onMError(e: String) {
        callback?.run{
            loadMyMaterialFailed(e)
        }
    }


    override fun onComplete() {
        super.onComplete()
        callback?.onComplete()
    }
}
