/*
 * Fetches banner data for one id on an IO thread and hands the outcome to the attached view on the
 * main thread. The constructor attaches the view, so a load can start right after construction. A
 * response with status "1" is cached in childtypdBean and passed to the success callback. Other
 * statuses and transport errors go to the failure callback.
 */
package com.zenvara.tennis.view.child.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChildVideoBannerPresenterImp constructor(adviceListWithTagView: ChildVideoBannerContract.ChildVideoBannerView)
    : BasePresenter<ChildVideoBannerContract.ChildVideoBannerView>(), ChildVideoBannerContract.ChildVideoBannerPresenter {

    /**
     * Holds the data of the last response whose status was "1". It stays null until such a
     * response arrives, and later failures do not clear it.
     */
    var childtypdBean: ChildVideoTypeBean? = null

    /**
     * Attaching here means view is already set before any load can reach requestSuccess.
     */
    init {
        attachView(adviceListWithTagView)
    }

    override fun loadChildVideoBanner(id: String) {
        // subscribeOn runs the request off the caller's thread, and observeOn brings the callbacks
        // below back to the main thread so the view can update widgets directly.
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .childVideoWithTagBanner(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<ChildVideoTypeBean>>() {
                    override fun requestSuccess(t: BaseObjData<ChildVideoTypeBean>) {
                        view?.run {
                            // Only the string "1" counts as success. Any other status sends the
                            // server's msg to the failure callback.
                            if (t.status == "1") {
                                childtypdBean = t.data
                                loadChildVideoBannerSuccess(t.data)
                            } else {
                                loadChildVideoBannerFailed(t.msg)
                            }
                        }
                    }

                    // The error text e is not passed on. The view gets a fixed message instead.
                    override fun onMError(e: String) {
                        view?.loadChildVideoBannerFailed("加载失败")
                    }

                    // Base completion handling runs first, then the view is told. If no view is
                    // attached, nothing is forwarded.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })


    }

}
