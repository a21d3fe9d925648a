package com.syvolio.man.contract

import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.contract.base.BaseView

interface RecruitDetailContract {

    interface RecruitDetailCallback {
        fun loadRecruitDetailSuccess(recruitBean: RecruitBean)
        fun loadRecruitDetailFailed(msg: String)
        fun onComplete()
    }

    interface RecruitDetailModel {
        fun loadRecruitDetail(recruitID: String, callback: RecruitDetailContract.RecruitDetailCallback?)
        fun getRecruitData(): RecruitBean?
    }

    interface RecruitDetailPresenter {
        fun loadRecruitDetail(recruitID: String)
        fun getRecruitData()
    }

    interface RecruitDetailView : BaseView {
        fun loadRecruitDetailFailed(msg: String)
        fun loadRecruitDetailSuccess(recruitBean: RecruitBean)
    }
}
