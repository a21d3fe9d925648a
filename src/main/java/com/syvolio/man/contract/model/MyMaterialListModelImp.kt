/*
 * Requests one page of the user's materials, as TeachingPlanDetailEntity rows numbered by pag, on
 * an io thread, and delivers the outcome to an optional callback on the main thread.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.MyMaterialListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads one page of the user's bought materials. A code "0" reply with data hands the page on; any other
 * reply reports the server's msg, and a transport error its text.
 */
class MyMaterialListModelImp : BaseModel(), MyMaterialListContract.MyMaterialModel {

    override fun loadMyMaterial(pag: Int, callback: MyMaterialListContract.MyMaterialCallback?) {
        RetrofitHelper.getApi()
                .loadMyMaterialList(pag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<BaseListData<TeachingPlanDetailEntity>>>() {
                    // data is the inner BaseListData page inside the BaseObjData envelope. For
                    // example, a reply with code "1" fails with its msg even when data is present.
                    override fun requestSuccess(t: BaseObjData<BaseListData<TeachingPlanDetailEntity>>) {
                        if (t.code == "0" && t.data != null) {
                            callback?.loadMyMaterialSuccess(t.data)
                        } else {
                            callback?.loadMyMaterialFailed(t.msg)
                        }
                    }

                    // RxJava does not follow an error with onComplete, so after a transport
                    // failure loadMyMaterialFailed is the callback's last call.
                    override fun onMError(e: String) {
                        callback?.loadMyMaterialFailed(e)
                    }

                    // Runs after a successful stream: the callback's onComplete comes before the
                    // CompositeDisposable is cleared.
                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                        detachDisposable()
                    }
                })
    }
}
