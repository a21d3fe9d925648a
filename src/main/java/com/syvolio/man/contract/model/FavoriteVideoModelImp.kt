/*
 * Marks and unmarks a video as a favorite on the server and reports each result to a
 * FavoriteVideoCallback. Both calls run on the IO scheduler, deliver on the main thread and treat
 * a reply code of "0" as success, passing the server's msg on any other code. Transport errors are
 * reported by overriding onError, which runs super.onError first and then sends the load_failed
 * string.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.FavoriteVideoContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FavoriteVideoModelImp : BaseModel(), FavoriteVideoContract.FavoriteVideoModel {

    /**
     * videoID is passed straight to the favoriteVideo API; a null callback leaves the request
     * unreported.
     */
    override fun favoriteVideo(videoID: String, callback: FavoriteVideoContract.FavoriteVideoCallback?) {
        RetrofitHelper.getApi().favoriteVideo(videoID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    // Failures are reported from onError instead.
                    override fun onMError(e: String) {
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            // Example: code "0" calls favoriteVideoSuccess; code "1" with msg "x"
                            // calls favoriteVideoFailed("x").
                            if (t.code == "0") {
                                callback.favoriteVideoSuccess()
                            } else {
                                callback.favoriteVideoFailed(t.msg)
                            }
                        }
                    }

                    // super.onError runs before the callback so the base observer's error handling
                    // happens first; the Throwable's details are not passed on, only the localized
                    // load_failed text.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback?.let { callback.favoriteVideoFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    // super.onComplete runs first, then the callback is told the request has
                    // ended.
                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    /**
     * This takes a favorite ID rather than the video ID used by favoriteVideo.
     */
    override fun unFavoriteVideo(favoriteID: String, callback: FavoriteVideoContract.FavoriteVideoCallback?) {
        RetrofitHelper.getApi().unFavoriteVideo(favoriteID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    // Failures are reported from onError instead.
                    override fun onMError(e: String) {
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            if (t.code == "0") {
                                callback.unFavoriteVideoSuccess()
                            } else {
                                callback.unFavoriteVideoFailed(t.msg)
                            }
                        }
                    }

                    // This mirrors favoriteVideo's onError: base handling comes first, then
                    // unFavoriteVideoFailed receives the localized load_failed string.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback?.let { callback.unFavoriteVideoFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }
}
