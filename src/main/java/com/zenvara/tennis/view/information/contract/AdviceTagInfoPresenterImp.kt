/*
 * Loads the info for a single tag by ID and hands it to the attached view. The view is attached at
 * construction. loadAdviceTagInfo calls loadTagInfo on an IO thread and delivers the result on the
 * main thread. Status "1" goes to loadAdviceTagInfoSuccess with the whole data object, everything
 * else goes to loadAdviceTagInfoFailed, and completion is then forwarded.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.AdviceTagBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdviceTagInfoPresenterImp(adviceListWithTagView: AdviceTagInfoContract.AdviceTagInfoView) : BasePresenter<AdviceTagInfoContract.AdviceTagInfoView>(), AdviceTagInfoContract.AdviceTagInfoPresenter {

    init {
        // Registers the view with BasePresenter; without this, getView() would have nothing to
        // return for the callbacks below.
        attachView(adviceListWithTagView)
    }

    override fun loadAdviceTagInfo(tagid: String) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadTagInfo(tagid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<AdviceTagBean>>() {
                    override fun onMError(e: String) {
                        getView()?.apply {
                            // Uses a fixed text, so the error string e is not passed to the view.
                            loadAdviceTagInfoFailed("加载失败")
                        }
                    }

                    override fun requestSuccess(t: BaseObjData<AdviceTagBean>) {
                        getView()?.apply {
                            // Any status other than "1", for example "0", reports the server's
                            // t.msg as the failure.
                            if (t.status == "1") {
                                loadAdviceTagInfoSuccess(t.data)
                            } else {
                                loadAdviceTagInfoFailed(t.msg)
                            }
                        }
                    }

                    override fun onComplete() {
                        // Base completion runs first, then the view's onComplete, whatever the
                        // status was.
                        super.onComplete()
                        getView()?.onComplete()
                    }
                })
    }


}
