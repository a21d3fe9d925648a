/*
 * Declares the roles for loading one video's detail by id and type. A model reports to a callback
 * through success, failure and onComplete, and the view gets matching success and failure hooks.
 */
package com.syvolio.man.contract

import com.syvolio.main.entity.VideoDetailEntity
import com.syvolio.man.contract.base.BaseView

interface VideoDetailContract {

    interface VideoDetailView : BaseView {
        fun loadVideoDetailSuccess(videoEntity: VideoDetailEntity)

        fun loadVideoDetailFailed(msg: String)
    }

    interface VideoDetailCallback {
        fun loadVideoDetailSuccess(videoEntity: VideoDetailEntity)

        fun loadVideoDetailFailed(msg: String)

        fun onComplete()
    }

    interface VideoDetailPresenter {

        fun loadVideoDetail(id: String,type: String)

        fun getVideoEntity(): VideoDetailEntity?
    }

    interface VideoDetailModel {
        /**
         * The callback is nullable, so an implementation may have no one to report to.
         */
        fun loadVideoDetail(id: String,type: String, callback: VideoDetailCallback?)

        fun getVideoEntity(): VideoDetailEntity?
    }
}
