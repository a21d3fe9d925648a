/*
 * Declares the callbacks and presenter entry point for deleting one video by id. Success carries
 * no data, and failure carries a message.
 */
package com.zenvara.tennis.view.child.contract

import com.syvolio.man.contract.base.BaseView

interface DeleteChildVideoContract {
    interface DeleteChildVideoView : BaseView {
        fun deleteChildVideoSuccess()
        fun deleteChildVideoFailed(msg: String)
    }

    interface DeleteChildVideoPresenter {
        fun deleteChildVideo(id: String)
    }
}
