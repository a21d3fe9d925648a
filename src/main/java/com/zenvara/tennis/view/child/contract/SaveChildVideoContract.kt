/*
 * Declares save and update entry points, each taking a parameter map, and separate success and
 * failure callbacks for each on the view.
 */
package com.zenvara.tennis.view.child.contract

import com.syvolio.man.contract.base.BaseView

interface SaveChildVideoContract {
    interface SaveChildVideoView : BaseView {
        fun saveChildVideoSuccess()
        fun saveChildVideoFailed(msg: String)
        fun updateChildVideoSuccess()
        fun updateChildVideoFailed(msg: String)
    }

    interface SaveChildVideoPresenter {
        fun saveChildVideo(params: Map<String, String>)
        fun updateChildVideo(params: Map<String, String>)
    }
}
