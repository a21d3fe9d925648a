package com.syvolio.man.contract

import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BaseView

interface MyFavoriteVideosContract {

    interface MyFavoriteVideosCallback {
        fun loadFavoriteVideosSuccess(videos: BaseListData<VideoEntity>)
        fun loadFavoriteVideosFailed(msg: String)
        fun onComplete()
    }

    interface MyFavoriteVideosModel {
    }

    interface MyFavoriteVideosPresenter {
        fun loadFavoriteVideos(pag: Int)
    }

    interface MyFavoriteVideosView : BaseView {
        fun loadFavoriteVideosFailed(msg: String)
        fun loadFavoriteVideosSuccess(videos: BaseListData<VideoEntity>)
    }
}
