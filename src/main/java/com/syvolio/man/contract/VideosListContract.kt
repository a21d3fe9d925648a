package com.syvolio.man.contract

import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BaseView

interface VideosListContract {

    interface VideoListCallback {
        fun loadVideoListSuccess(videos: BaseListData<VideoEntity>)
        fun loadVideoListFailed(msg: String)
        fun onComplete()
    }

    interface VideoListModel {
        fun loadVideoList(params: Map<String , String>, callback: VideosListContract.VideoListCallback?)
    }

    interface VideoListPresenter {
        fun loadVideoList(params: Map<String, String>)
    }

    interface VideoListView : BaseView {
        fun loadVideoListFailed(msg: String)
        fun loadVideoListSuccess(videos: BaseListData<VideoEntity>)
    }
}
