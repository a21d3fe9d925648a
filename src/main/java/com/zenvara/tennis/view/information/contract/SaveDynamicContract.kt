/*
 * Declares the presenter and view pair for saving a dynamic from a map of request parameters.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.man.contract.base.BaseView

interface SaveDynamicContract {
    interface SaveDynamicPresenter {
        fun saveDynamic(params: Map<String, String>)
    }

    interface SaveDynamicView : BaseView {
        fun saveDynamicSuccess()

        fun saveDynamicFailed(msg: String)
    }
}
