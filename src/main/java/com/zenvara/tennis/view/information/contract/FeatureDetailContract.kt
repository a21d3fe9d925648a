/*
 * Contract for a feature's detail screen. The first page arrives as a whole FeatureBean, and later
 * pages arrive as a total page count plus more AdviceEntity rows, each with its own failure
 * callback.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.contract.base.BaseView

interface FeatureDetailContract {

    interface FeatureDetailView : BaseView {
        fun loadFeatureDetailSuccess(features: FeatureBean)
        fun loadFeatureDetailFailed(msg: String)
        fun loadFeatureMoreSuccess(totalPage: Int, advices: List<AdviceEntity>)
        fun loadFeatureMoreFailed(msg: String)
    }

    interface FeatureDetailPresenter {
        fun loadFeatureDetail(params: Map<String, String>)
    }
}
