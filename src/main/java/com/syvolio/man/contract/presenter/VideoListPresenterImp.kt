/*
 * Routes video-list loads from a VideoListView through a VideoListModelImp. Init attaches the
 * view, creates the model and builds a callback that forwards paged results (BaseListData of
 * VideoEntity), failures and completion to getView(). loadVideoList passes its map unchanged to
 * the model together with that callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.VideosListContract.VideoListCallback
import com.syvolio.man.contract.VideosListContract.VideoListModel
import com.syvolio.man.contract.VideosListContract.VideoListPresenter
import com.syvolio.man.contract.VideosListContract.VideoListView
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.VideoListModelImp

class VideoListPresenterImp(view: VideoListView) : BasePresenter<VideoListView>(), VideoListPresenter {
    
    private var model: VideoListModel? = null
    /**
     * Public and mutable, so a caller may replace it; each loadVideoList call passes whatever
     * value it holds at that moment.
     */
    var callback: VideoListCallback? = null
    
    init {
        attachView(view)
        model = VideoListModelImp()
        callback = object : VideoListCallback {
            override fun loadVideoListSuccess(videos:  BaseListData<VideoEntity>) {
                getView().loadVideoListSuccess(videos)
            }
            
            override fun loadVideoListFailed(msg: String) {
                getView().loadVideoListFailed(msg)
            }
            
            override fun onComplete() {
                getView().onComplete()
            }
            
        }
        
    }
    
    override fun loadVideoList(params: Map<String, String>) {
        model?.loadVideoList(params, callback)
    }
    
}
