/*
 * Fetches the teaching plan list for a tag directly through the Retrofit API instead of a model
 * class. The request runs on the IO scheduler and its results are delivered on the Android main
 * thread. The response envelope's code decides between the view's success and failure methods.
 * Transport errors also go to the failure method, and completion is forwarded after the base
 * observer's own handling.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.TeachingPlanListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeachingPlanListPresenterImp(view: TeachingPlanListContract.TeachingPlanListView)
    : BasePresenter<TeachingPlanListContract.TeachingPlanListView>(),
        TeachingPlanListContract.TeachingPlanListPresenter {
    init {
        attachView(view)
    }

    override fun loadTeachingPlanList(tagId: String) {
        RetrofitHelper.getApi()
                .loadTeachingPlanList(tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<TeachingPlanDetailEntity>>() {
                    override fun requestSuccess(t: BaseListData<TeachingPlanDetailEntity>) {
                        view?.apply {
                            // Code "0" passes t.data to the success method, while any other code,
                            // such as "1", passes t.msg to the failure method.
                            if (t.code == "0") {
                                loadTeachingPlanListSuccess(t.data)
                            } else {
                                loadTeachingPlanListFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        view?.apply {
                            loadTeachingPlanListFailed(e)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.apply {
                            // Inside apply, this call resolves to the view's onComplete rather
                            // than the observer's own, so it does not recurse.
                            onComplete()
                        }
                    }

                })
    }
}
