/*
 * Fetches the tagged advice list over Retrofit and reports it to an attached view. The constructor
 * attaches the view. loadAdviceListWithTag then runs the request on an IO thread, switches to the
 * main thread, and routes the answer through a ProgressObserver. Server status "1" yields the
 * rows, any other status or an error yields a failure message, and completion is forwarded to the
 * view.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdviceListWithTagPresenterImp(adviceListWithTagView: AdviceListWithTagContract.AdviceListWithTagView) : BasePresenter<AdviceListWithTagContract.AdviceListWithTagView>(), AdviceListWithTagContract.AdviceListWithTagPresenter {

    init {
        // Must run before any load so getView() has a view to return, since every callback below
        // goes through getView().
        attachView(adviceListWithTagView)
    }

    override fun loadAdviceListWithTag(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadAdviceListWithTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<BaseListData<AdviceEntity>>>() {
                    // Passes a fixed text rather than e, so the view never sees the underlying
                    // error string.
                    override fun onMError(e: String) {
                        // getView() is nullable; if it returns null, the result is dropped without
                        // any callback.
                        getView()?.apply {
                            loadAdviceListWithTagFailed("加载失败")
                        }
                    }

                    override fun requestSuccess(t: BaseObjData<BaseListData<AdviceEntity>>) {
                        getView()?.apply {
                            // Only the exact string "1" counts as success; for example, status "0"
                            // sends the server's msg to loadAdviceListWithTagFailed.
                            if (t.status == "1") {
                                // Only rows is handed on; the other fields of the BaseListData are
                                // not forwarded.
                                loadAdviceListWithTagSuccess(t.data.rows)
                            } else {
                                loadAdviceListWithTagFailed(t.msg)
                            }
                        }
                    }

                    override fun onComplete() {
                        // ProgressObserver finishes its own completion handling before the view is
                        // told.
                        super.onComplete()
                        getView()?.onComplete()
                    }
                })
    }


}
