/*
 * Contract for the information main screen. A first load delivers a total with the full
 * InformationNewsResponse, and further loads deliver a total with more AdviceEntity items. The
 * presenter takes an Int named pag.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.InformationNewsResponse
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.contract.base.BaseView

interface InformationMainContract {

    interface InformationMainView : BaseView {
        fun loadMainDataSuccess(total: Int, informationNewsResponse: InformationNewsResponse)
        fun loadMainDataFailed(msg: String)
        fun loadMainDataMoreSuccess(total: Int, advices: List<AdviceEntity>)
    }

    interface InformationMainPresenter {
        fun loadMainData(pag: Int)
    }
}
