/*
 * Pairs a view that receives a list of AdviceEntity or a failure message with a presenter that
 * loads that list from a string-keyed parameter map.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.contract.base.BaseView

interface AdviceListWithTagContract {

    interface AdviceListWithTagView : BaseView {
        fun loadAdviceListWithTagSuccess(adviceEntity: List<AdviceEntity>)
        fun loadAdviceListWithTagFailed(msg: String)
    }

    interface AdviceListWithTagPresenter {

        fun loadAdviceListWithTag(params: Map<String, String>)
    }
}
