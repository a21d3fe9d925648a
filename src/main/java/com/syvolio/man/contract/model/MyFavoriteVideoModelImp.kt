/*
 * Requests one page of favourite videos, numbered by pag, and reports to an optional callback on
 * the main thread; a null callback still runs the request but drops its results.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.MyFavoriteVideosContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads one page of the user's favourite videos. A code "0" reply with data hands the page on; any other
 * reply reports the server's msg, and a transport error its text.
 */
class MyFavoriteVideoModelImp : BaseModel(), MyFavoriteVideosContract.MyFavoriteVideosModel {

    override fun loadFavoriteVideos(pag: Int, callback: MyFavoriteVideosContract.MyFavoriteVideosCallback?) {
        RetrofitHelper.getApi()
                .loadMyFavoriteVideos(pag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<BaseListData<VideoEntity>>>() {
                    // The page is wrapped twice: BaseObjData carries code, msg and data, and data
                    // is the BaseListData page passed on. For example, code "0" with data null is
                    // reported as a failure carrying msg.
                    override fun requestSuccess(t: BaseObjData<BaseListData<VideoEntity>>) {
                        if (t.code == "0" && t.data != null) {
                            callback?.loadFavoriteVideosSuccess(t.data)
                        } else {
                            callback?.loadFavoriteVideosFailed(t.msg)
                        }
                    }

                    // A transport failure ends the stream without onComplete, so in that case the
                    // callback sees only the failure.
                    override fun onMError(e: String) {
                        callback?.loadFavoriteVideosFailed(e)
                    }

                    // Only a normal end reaches this method: the callback finishes its loading
                    // first, then the model clears its CompositeDisposable.
                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                        detachDisposable()
                    }
                })
    }
}
