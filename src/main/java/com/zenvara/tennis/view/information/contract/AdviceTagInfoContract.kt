/*
 * Pairs a view receiving one AdviceTagBean or a failure message with a presenter that loads a
 * tag's info by its ID.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.bean.AdviceTagBean
import com.syvolio.man.contract.base.BaseView

interface AdviceTagInfoContract {

    interface AdviceTagInfoView : BaseView {
        fun loadAdviceTagInfoSuccess(adviceTagBean: AdviceTagBean)
        fun loadAdviceTagInfoFailed(msg: String)
    }

    interface AdviceTagInfoPresenter {

        fun loadAdviceTagInfo(tagID: String)
    }
}
