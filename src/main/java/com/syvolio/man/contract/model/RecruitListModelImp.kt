/*
 * Requests one page of recruit entries, filtered by city id and ball id, and passes the paged list
 * to the callback. The call runs on the io scheduler with results delivered on the main thread. No
 * state is kept, so each call stands alone.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.contract.RecruitListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecruitListModelImp: BaseModel(), RecruitListContract.RecruitListModel {

    override fun loadRecruitList(pag: Int, cityId: String, ballId: String,
                                 recruitListCallback: RecruitListContract.RecruitListCallback?) {
        // pag, cityId and ballId go to loadRecruitList in that order. The reply wraps a
        // BaseListData inside a BaseObjData, and the whole inner BaseListData is handed over, not
        // just its items.
        RetrofitHelper.getApi().loadRecruitList(pag, cityId, ballId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseObjData<BaseListData<RecruitBean>>>() {
                override fun requestSuccess(t: BaseObjData<BaseListData<RecruitBean>>) {
                    if (recruitListCallback != null) {
                        if (t.code == "0") {
                            recruitListCallback.loadRecruitListSuccess(t.data!!)
                        } else {
                            recruitListCallback.loadRecruitListFailed(t.msg)
                        }
                        // detachDisposable runs after success or failure is reported, but only
                        // when a callback exists; onMError does not call it.
                        detachDisposable()
                    }
                }

                override fun onMError(e: String) {
                    if (recruitListCallback != null) {
                        recruitListCallback.loadRecruitListFailed(e)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    if (recruitListCallback != null) {
                        recruitListCallback.onComplete()
                    }
                }

            })
    }

}
