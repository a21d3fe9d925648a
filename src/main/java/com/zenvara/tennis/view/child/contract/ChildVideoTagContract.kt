/*
 * Declares the view callbacks and presenter entry point for loading a list of ChildVideoTypeBean
 * entries from a parameter map.
 */
package com.zenvara.tennis.view.child.contract

import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.man.contract.base.BaseView

interface ChildVideoTagContract {
    interface ChildVideoTagView : BaseView {
        fun loadChildVideoTagSuccess(data: List<ChildVideoTypeBean>)
        fun loadChildVideoTagFailed(msg: String)
    }

    interface ChildVideoTagPresenter {
        fun loadChildVideoTag(params: Map<String, String>)
    }
}
