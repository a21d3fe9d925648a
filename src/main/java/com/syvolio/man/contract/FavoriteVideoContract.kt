package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface FavoriteVideoContract {

    interface FavoriteVideoCallback {
        fun favoriteVideoSuccess()
        fun favoriteVideoFailed(msg: String)
        fun unFavoriteVideoSuccess()
        fun unFavoriteVideoFailed(msg: String)
        fun onComplete()
    }

    interface FavoriteVideoModel {
        fun favoriteVideo(videoID: String, callback: FavoriteVideoContract.FavoriteVideoCallback?)
        fun unFavoriteVideo(favoriteID: String, callback: FavoriteVideoContract.FavoriteVideoCallback?)
    }

    interface FavoriteVideoPresenter {
        fun favoriteVideo(videoID: String)
        fun unFavoriteVideo(videoID: String)
    }

    interface FavoriteVideoView : BaseView {
        fun favoriteVideoFailed(msg: String)
        fun favoriteVideoSuccess()
        fun unFavoriteVideoFailed(msg: String)
        fun unFavoriteVideoSuccess()
    }
}
