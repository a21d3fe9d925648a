package com.syvolio.man.contract

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.contract.base.BaseView

interface RecruitListContract {

    interface RecruitListCallback {
        fun loadRecruitListSuccess(trainingEntity: BaseListData<RecruitBean>)
        fun loadRecruitListFailed(msg: String)
        fun onComplete()
    }

    interface RecruitListModel {
        fun loadRecruitList(pag: Int, cityId: String, ballId: String, recruitListCallback: RecruitListContract.RecruitListCallback?)
    }

    interface RecruitListPresenter {
        fun loadRecruitList(pag: Int, cityId: String, ballId: String)
    }

    interface RecruitListView : BaseView {
        fun loadRecruitListFailed(msg: String)
        fun loadRecruitListSuccess(data: BaseListData<RecruitBean>)
    }
}
