/*
 * Deletes one dynamic by ID through the API and tells the attached view whether it worked. The
 * response is a bare BaseManBean with no payload, so success is judged only by its status field.
 * The request runs on an IO thread, and results arrive on the main thread.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteDynamicPresenterImp(dynamicDetailView: DeleteDynamicContract.DeleteDynamicView) : BasePresenter<DeleteDynamicContract.DeleteDynamicView>(), DeleteDynamicContract.DeleteDynamicPresenter {

    init {
        // Must precede deleteDynamic so that getView() can return this view.
        attachView(dynamicDetailView)
    }

    override fun deleteDynamic(dynamicID: String) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .deleteDynamic(dynamicID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun onMError(e: String) {
                        getView()?.apply {
                            // Reports a fixed text instead of e.
                            deleteDynamicFailed("加载失败")
                        }
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        getView()?.apply {
                            // Only status "1" calls deleteDynamicSuccess; any other value, such as
                            // "0", passes the server's msg to deleteDynamicFailed.
                            if (t.status == "1") {
                                deleteDynamicSuccess()
                            } else {
                                deleteDynamicFailed(t.msg)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Forwarded to the view after ProgressObserver's own completion handling.
                        getView()?.onComplete()
                    }
                })
    }


}
