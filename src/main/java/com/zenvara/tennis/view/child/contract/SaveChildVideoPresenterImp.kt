/*
 * Creates or updates a video from a parameter map by calling saveChildVideo or updateChildVideo on
 * the API. Each call runs on an IO thread, and its results arrive on the main thread. Both methods
 * share the view attached once in the constructor and follow the same pattern. Status "1" calls a
 * success callback, another status passes the server's msg to a failure callback, and transport
 * errors pass a fixed message.
 */
package com.zenvara.tennis.view.child.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveChildVideoPresenterImp constructor(saveChildVideoView: SaveChildVideoContract.SaveChildVideoView) : BasePresenter<SaveChildVideoContract.SaveChildVideoView>(), SaveChildVideoContract.SaveChildVideoPresenter {

    init {
        attachView(saveChildVideoView)
    }

    /**
     * Sends params unchanged to saveChildVideo. This method does not check which fields are
     * present.
     */
    override fun saveChildVideo(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .saveChildVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        view?.run {
                            // Status "1" means saved. For example, status "0" with msg "x" leads
                            // to saveChildVideoFailed("x").
                            if (t.status == "1") {
                                saveChildVideoSuccess()
                            } else {
                                saveChildVideoFailed(t.msg)
                            }
                        }
                    }

                    // The error text e is dropped in favour of a fixed message.
                    override fun onMError(e: String) {
                        view?.saveChildVideoFailed("加载失败")
                    }

                    // The view's completion hook runs after the base handling, and is skipped if
                    // no view is attached.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })
    }

    /**
     * Runs the same IO-to-main-thread pipeline as saveChildVideo, with params passed unchanged to
     * updateChildVideo.
     */
    override fun updateChildVideo(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .updateChildVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        // As above, a response that arrives with no view attached is ignored.
                        view?.run {
                            if (t.status == "1") {
                                saveChildVideoSuccess()
                            } else {
                                saveChildVideoFailed(t.msg)
                            }
                        }
                    }

                    // A transport error reports the fixed message, not e.
                    override fun onMError(e: String) {
                        view?.saveChildVideoFailed("加载失败")
                    }

                    // Completion reaches the view only while one is attached, after the base
                    // class's own handling.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })
    }

}
