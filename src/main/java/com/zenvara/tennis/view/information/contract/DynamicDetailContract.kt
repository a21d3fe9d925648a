/*
 * Contract for a dynamic's detail screen. The view gets either the loaded AdviceEntity or a
 * message, and for saves it gets the whole BaseManBean in both outcomes. The presenter loads by ID
 * and saves from a parameter map.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BaseView

interface DynamicDetailContract {

    interface DynamicDetailView : BaseView {
        fun loadDynamicDetailSuccess(adviceEntity: AdviceEntity)
        fun loadDynamicDetailFailed(msg: String)
        fun saveSuccess(msg: BaseManBean)
        fun saveFailed(msg: BaseManBean)
    }

    interface DynamicDetailPresenter {
        fun loadDynamicDetail(dynamicID: String)
        fun saveDynamic(params: Map<String, String>)
    }
}
