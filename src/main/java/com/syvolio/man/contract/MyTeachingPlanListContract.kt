package com.syvolio.man.contract

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BaseView

interface MyTeachingPlanListContract {

    interface MyTeachingPlanListCallback {
        fun loadTeachingPlanSuccess(teachingPlans: BaseListData<TeachingPlanDetailEntity>)
        fun loadTeachingPlanFailed(msg: String)
        fun onComplete()
    }

    interface MyTeachingPlanListModel {
        fun loadTeachingPlan(path: String, pag: Int, callback: MyTeachingPlanListContract.MyTeachingPlanListCallback?)
    }

    interface MyTeachingPlanListPresenter {
        fun loadTeachingPlan(path : String, pag: Int)
    }

    interface MyTeachingPlanListView : BaseView {
        fun loadTeachingPlanFailed(msg: String)
        fun loadTeachingPlanSuccess(teachingPlans: BaseListData<TeachingPlanDetailEntity>)
    }
}
