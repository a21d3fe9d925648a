/*
 * Declares the presenter and view pair for a paged AdviceEntity list requested with a parameter
 * map.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.contract.base.BaseView

interface UserLookingContract {
    interface UserLookingPresenter {
        fun loadUserLooking(params: Map<String, String>)
    }

    interface UserLookingView : BaseView {
        /**
         * totalPage arrives alongside each delivered list of rows.
         */
        fun loadUserLookingSuccess(totalPage: Int, list: List<AdviceEntity>)

        fun loadUserLookingFailed(msg: String)


    }
}
