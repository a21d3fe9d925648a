/*
 * Loads the list of ChildVideoTypeBean entries for a parameter map and routes the outcome to the
 * attached view. The call runs on an IO thread and its callbacks on the main thread. A status of
 * "1" delivers the list, any other status delivers the server's msg, and transport errors deliver
 * a fixed message.
 */
package com.zenvara.tennis.view.child.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChildVideoTagPresenterImp constructor(childVideoTagView: ChildVideoTagContract.ChildVideoTagView) : BasePresenter<ChildVideoTagContract.ChildVideoTagView>(), ChildVideoTagContract.ChildVideoTagPresenter {

    init {
        attachView(childVideoTagView)
    }

    override fun loadChildVideoTag(params: Map<String, String>) {
        // The params map is passed to loadChildVideoTag unchanged. observeOn makes every callback
        // below run on the main thread.
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadChildVideoTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<ChildVideoTypeBean>>() {
                    override fun requestSuccess(t: BaseListData<ChildVideoTypeBean>) {
                        view?.run {
                            // With status "1", t.data goes to the view as is. With any other
                            // value, only t.msg is passed.
                            if (t.status == "1") {
                                loadChildVideoTagSuccess(t.data)
                            } else {
                                loadChildVideoTagFailed(t.msg)
                            }
                        }
                    }

                    // The view sees a fixed failure text, not the error string e.
                    override fun onMError(e: String) {
                        view?.loadChildVideoTagFailed("加载失败")
                    }

                    // Base completion handling runs before the view's own onComplete, and only
                    // when a view is attached.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })
    }

}
