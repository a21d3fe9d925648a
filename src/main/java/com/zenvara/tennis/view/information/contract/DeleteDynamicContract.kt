/*
 * Declares a view told of a deletion's success or failure and a presenter that deletes by ID.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.man.contract.base.BaseView

interface DeleteDynamicContract {

    interface DeleteDynamicView : BaseView {
        fun deleteDynamicSuccess()
        fun deleteDynamicFailed(msg: String)
    }

    interface DeleteDynamicPresenter {
        fun deleteDynamic(dynamicID: String)
    }
}
