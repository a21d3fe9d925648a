package com.syvolio.man.contract

import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.contract.base.BaseView

interface VIPRightsContract {

    interface VIPRightsCallback {
        fun loadVIPRightsSuccess(VIPRights: UserInfoBean)
        fun loadVIPRightsFailed(msg: String)
        fun onComplete()
    }

    interface VIPRightsModel {
        fun loadVIPRights(callback: VIPRightsContract.VIPRightsCallback?)
        fun getVIPRights(): UserInfoBean?
    }

    interface VIPRightsPresenter {
        fun loadVIPRights()
        fun getVIPRights(): UserInfoBean?
    }

    interface VIPRightsView : BaseView {
        fun loadVIPRightsFailed(msg: String)
        fun loadVIPRightsSuccess(bean: UserInfoBean)
    }
}
