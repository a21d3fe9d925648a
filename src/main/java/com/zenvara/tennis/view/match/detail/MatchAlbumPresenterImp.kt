/*
 * Loads a match album page and saves an album image through the Retrofit API, then reports each
 * outcome to the attached AlbumView. Both requests run on the IO scheduler and deliver on the main
 * thread. A ProgressObserver sorts the result: status "1" goes to the success callback, any other
 * status sends the server's msg to the failure callback, and errors passed to onMError send a
 * fixed message. When the observer completes, both methods also call the view's onComplete. The
 * view is read with ?., so when it is null the callbacks are skipped.
 */
package com.zenvara.tennis.view.match.detail

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.view.match.detail.MatchAlbumContract.AlbumPresenter
import com.zenvara.tennis.view.match.detail.MatchAlbumContract.AlbumView
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MatchAlbumPresenterImp(mView: AlbumView) : BasePresenter<AlbumView>(), AlbumPresenter  {


    /**
     * The view is attached in the constructor, so it is already set before either request can call
     * back.
     */
    init {
        attachView(mView)
    }

    override fun loadAlbum(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
            .matchAlbum(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseObjData<BaseListData<String>>>() {
                override fun requestSuccess(t: BaseObjData<BaseListData<String>>) {
                    view?.apply {
                        if (t.status == "1") {
                            // On success the view gets the rows together with totalPage, which it
                            // can use for paging; rows is asserted non-null.
                            loadAlbumSuccess(t.data.rows!!,t.data.totalPage)
                        } else {
                            loadAlbumFailed(t.msg)
                        }
                    }
                }

                // The error text e is not shown; the view always gets the same fixed message here.
                override fun onMError(e: String) {
                    view?.loadAlbumFailed("加载失败")
                }

                // The base ProgressObserver completion runs first, and only then is the view told
                // that the request finished.
                override fun onComplete() {
                    super.onComplete()
                    view?.onComplete()
                }
            })

    }

    /**
     * Follows the same scheduling and status-"1" rule as loadAlbum, but on success it passes the
     * server's msg rather than data.
     */
    override fun saveAlbumImg(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
            .saveMatchAlbumImg(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseManBean>() {
                override fun requestSuccess(t: BaseManBean) {
                    view?.apply {
                        if (t.status == "1") {
                            saveAlbumImgSuccess(t.msg)
                        } else {
                            saveAlbumImgFailed(t.msg)
                        }
                    }
                }

                override fun onMError(e: String) {
                    view?.saveAlbumImgFailed("加载失败")
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.onComplete()
                }
            })
    }

}
