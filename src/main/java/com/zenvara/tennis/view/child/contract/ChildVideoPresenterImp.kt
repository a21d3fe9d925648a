/*
 * Requests the video list for a parameter map on an IO thread and delivers it to the attached view
 * on the main thread. The view is attached in the constructor. Status "1" sends the list to the
 * success callback, while other statuses or transport errors send a message to the failure
 * callback.
 */
package com.zenvara.tennis.view.child.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.ChildVideoBean
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChildVideoPresenterImp constructor(childVideoWithTagView: ChildVideoContract.ChildVideoView) : BasePresenter<ChildVideoContract.ChildVideoView>(), ChildVideoContract.ChildVideoPresenter {

    init {
        attachView(childVideoWithTagView)
    }

    /**
     * This method neither checks nor adds keys. The map reaches childVideoWithTag unchanged.
     */
    override fun loadChildVideo(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .childVideoWithTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<ChildVideoBean>>() {
                    // view is nullable, so a response arriving when no view is attached is
                    // ignored.
                    override fun requestSuccess(t: BaseListData<ChildVideoBean>) {
                        view?.run {
                            // For example, status "0" with msg "x" leads to
                            // loadChildVideoFailed("x") and never touches t.data.
                            if (t.status == "1") {
                                loadChildVideoSuccess(t.data)
                            } else {
                                loadChildVideoFailed(t.msg)
                            }
                        }
                    }

                    // Transport errors report a fixed text rather than e.
                    override fun onMError(e: String) {
                        view?.loadChildVideoFailed("加载失败")
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })
    }

}
