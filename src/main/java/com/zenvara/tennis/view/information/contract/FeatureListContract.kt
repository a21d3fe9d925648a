/*
 * Declares a view that receives a list of FeatureBean or a message, and a presenter that loads
 * that list by path and search string.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.contract.base.BaseView

interface FeatureListContract {

    interface FeatureListView : BaseView {
        fun loadFeatureListSuccess(features: List<FeatureBean>)
        fun loadFeatureListFailed(msg: String)
    }

    interface FeatureListPresenter {
        fun loadFeatureList(path: String, searchStr: String)
    }
}
