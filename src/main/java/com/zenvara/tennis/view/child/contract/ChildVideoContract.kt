/*
 * Declares the view callbacks and presenter entry point for loading a list of videos from
 * caller-supplied query parameters.
 */
package com.zenvara.tennis.view.child.contract

import com.syvolio.main.entity.ChildVideoBean
import com.syvolio.man.contract.base.BaseView

interface ChildVideoContract {
    interface ChildVideoView : BaseView {
        fun loadChildVideoSuccess(data: List<ChildVideoBean>)
        fun loadChildVideoFailed(msg: String)
    }

    interface ChildVideoPresenter {
        fun loadChildVideo(params: Map<String, String>)
    }

}
