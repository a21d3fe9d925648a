/*
 * Sends looking and favorite toggle requests to a path and parameters given by the caller, and
 * reports each outcome to a LookingAndFavoriteView. Both methods have the same shape: the request
 * runs on the IO scheduler and results arrive on the main thread. A status of "1" means success,
 * and anything else fails with the server's message. The view is attached in the constructor and
 * read through a null-safe reference, so results that come back when it is null are dropped.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.view.information.contract.LookingAndFavoriteContract.LookingAndFavoritePresenter
import com.zenvara.tennis.view.information.contract.LookingAndFavoriteContract.LookingAndFavoriteView
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LookingAndFavoritePresenterImp(lookingAndFavoriteView: LookingAndFavoriteView) : BasePresenter<LookingAndFavoriteView>(), LookingAndFavoritePresenter {

    init {
        attachView(lookingAndFavoriteView)
    }

    /**
     * position never reaches the server; the observer holds it only so it can be echoed to
     * lookingSuccess, while failures carry just a message.
     */
    override fun looking(path: String, position: Int, params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .lookingOrCancel(path, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        view?.let {
                            if ("1" == t.status) {
                                view?.lookingSuccess(position, t.msg)
                            } else {
                                view?.lookingFailed(t.msg)
                            }

                        }
                    }

                    // The error string e is not forwarded; the view always receives the same fixed
                    // text.
                    override fun onMError(e: String) {
                        view?.lookingFailed("加载失败")
                    }

                    // super.onComplete runs first so ProgressObserver's own completion handling
                    // still happens before the view is told.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })

    }

    /**
     * Mirrors looking, but calls favoriteOrCancel and reports through the favorite callbacks,
     * again echoing position only on success.
     */
    override fun favorite(path: String, position: Int, params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .favoriteOrCancel(path, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun requestSuccess(t: BaseManBean) {
                        view?.let {
                            if ("1" == t.status) {
                                view?.favoriteSuccess(position, t.msg)
                            } else {
                                view?.favoriteFailed(t.msg)
                            }

                        }
                    }

                    override fun onMError(e: String) {
                        view?.favoriteFailed("加载失败")
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })

    }

}
