/*
 * Posts a map of parameters through saveDynamic and tells a SaveDynamicView whether the save
 * worked. The constructor attaches the view, the request runs on the IO scheduler, and its
 * callbacks run on the main thread. There, status "1" calls saveDynamicSuccess, and any other
 * status or an error calls saveDynamicFailed.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.view.information.contract.SaveDynamicContract.SaveDynamicPresenter
import com.zenvara.tennis.view.information.contract.SaveDynamicContract.SaveDynamicView
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveDynamicPresenterImp(saveDynamicView: SaveDynamicView) : BasePresenter<SaveDynamicView>(), SaveDynamicPresenter {

    init {
        attachView(saveDynamicView)
    }

    override fun saveDynamic(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .saveDynamic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        view?.let {
                            // Success carries no data or message; only failures pass text, either
                            // the server's msg here or a fixed string on error.
                            if ("1" == t.status) {
                                view?.saveDynamicSuccess()
                            } else {
                                view?.saveDynamicFailed(t.msg)
                            }

                        }
                    }

                    override fun onMError(e: String) {
                        view?.saveDynamicFailed("加载失败")

                    }

                    // The superclass completion runs before the view's onComplete is called.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })

    }

}
