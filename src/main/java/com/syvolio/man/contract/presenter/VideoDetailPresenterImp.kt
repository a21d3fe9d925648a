/*
 * Relays video-detail requests from a VideoDetailView to a VideoDetailModelImp and passes the
 * results back. Init attaches the view and builds a callback that forwards success, failure and
 * completion to getView(), and loadVideoDetail hands id, type and that callback to the model.
 * getVideoEntity reads the entity back from the model, and detachView clears the callback after
 * the base detach.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.VideoDetailEntity
import com.syvolio.man.contract.VideoDetailContract.VideoDetailCallback
import com.syvolio.man.contract.VideoDetailContract.VideoDetailModel
import com.syvolio.man.contract.VideoDetailContract.VideoDetailPresenter
import com.syvolio.man.contract.VideoDetailContract.VideoDetailView
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.VideoDetailModelImp

/**
 *      视频详情
 */
class VideoDetailPresenterImp(view: VideoDetailView): BasePresenter<VideoDetailView>(), VideoDetailPresenter {

    var videoDetailModel: VideoDetailModel? = VideoDetailModelImp()
    var callback: VideoDetailCallback? = null

    init {
        attachView(view)

        callback = object : VideoDetailCallback{
            override fun loadVideoDetailSuccess(videoEntity: VideoDetailEntity) {
                getView().loadVideoDetailSuccess(videoEntity)
            }

            override fun loadVideoDetailFailed(msg: String) {
                getView().loadVideoDetailFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    override fun loadVideoDetail(id: String, type: String) {
        videoDetailModel?.loadVideoDetail(id, type, callback)
    }

    override fun getVideoEntity(): VideoDetailEntity? {
        return videoDetailModel?.getVideoEntity()
    }

    override fun detachView() {
        super.detachView()
        // After this, later loadVideoDetail calls pass a null callback to the model.
        if (callback != null){
            callback = null
        }
    }

}
