/*
 * Sends favorite and unfavorite requests for a video ID to FavoriteVideoModelImp and relays each
 * outcome to the view. Both requests share one callback. It has separate success and failure
 * methods for each action plus a common onComplete, so the view knows which action succeeded or
 * failed. Results reach the view through getView()!!, which throws if no view is returned at that
 * moment.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.FavoriteVideoContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.FavoriteVideoModelImp

/**
 * ClassName      FavoriteVideoPresenterImp
 * Description    收藏视频Presenter层实现类
 */
class FavoriteVideoPresenterImp(view: FavoriteVideoContract.FavoriteVideoView) : BasePresenter<FavoriteVideoContract.FavoriteVideoView>(), FavoriteVideoContract.FavoriteVideoPresenter {
    private var model: FavoriteVideoContract.FavoriteVideoModel? = null
    var callback: FavoriteVideoContract.FavoriteVideoCallback? = null

    init {
        attachView(view)
        model = FavoriteVideoModelImp()
        // onComplete is shared by both actions, so on its own it does not tell which request
        // ended.
        callback = object : FavoriteVideoContract.FavoriteVideoCallback {
            override fun favoriteVideoSuccess() {
                getView()!!.favoriteVideoSuccess()
            }

            override fun favoriteVideoFailed(msg: String) {
                getView()!!.favoriteVideoFailed(msg)
            }

            override fun unFavoriteVideoSuccess() {
                getView()!!.unFavoriteVideoSuccess()
            }

            override fun unFavoriteVideoFailed(msg: String) {
                getView()!!.unFavoriteVideoFailed(msg)
            }

            override fun onComplete() {
                getView()!!.onComplete()
            }

        }
    }

    override fun favoriteVideo(videoID: String) {
        model?.favoriteVideo(videoID, callback)
    }

    /**
     * Uses the same callback as favoriteVideo, so the view must rely on the unFavorite methods to
     * learn this request's result.
     */
    override fun unFavoriteVideo(videoID: String) {
        model?.unFavoriteVideo(videoID, callback)
    }

    /**
     * Drops the callback after the base detach, so requests made afterwards pass null to the
     * model.
     */
    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }

}
