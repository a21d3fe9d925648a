/*
 * Sends a delete request for one video id and reports the outcome to the attached view. The
 * request runs on an IO thread, with callbacks on the main thread. Only the response's status and
 * msg are read, so success is signalled with no data and failure with the server's msg, or with a
 * fixed text on transport errors.
 */
package com.zenvara.tennis.view.child.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteChildVideoPresenterImp constructor(deleteChildVideoView: DeleteChildVideoContract.DeleteChildVideoView) : BasePresenter<DeleteChildVideoContract.DeleteChildVideoView>(), DeleteChildVideoContract.DeleteChildVideoPresenter {

    init {
        attachView(deleteChildVideoView)
    }

    /**
     * Each call starts its own request. The id is passed to deleteChildVideo without any check.
     */
    override fun deleteChildVideo(id: String) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .deleteChildVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        view?.run {
                            // Only status "1" is treated as deleted. Any other value leaves the
                            // view to show t.msg.
                            if (t.status == "1") {
                                deleteChildVideoSuccess()
                            } else {
                                deleteChildVideoFailed(t.msg)
                            }
                        }
                    }

                    // A transport error reports the same fixed text used by the load presenters,
                    // not e.
                    override fun onMError(e: String) {
                        view?.deleteChildVideoFailed("加载失败")
                    }

                    // Forwards completion to the view after the base handling, and only while a
                    // view is attached.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })
    }

}
