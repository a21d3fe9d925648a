package com.syvolio.man.contract

import com.syvolio.main.entity.bean.CheckForUpdateBean
import com.syvolio.man.contract.base.BaseView

interface CheckForUpdateContract {

    interface CheckForUpdateCallback {
        fun checkForUpdateSuccess(checkForUpdateBean: CheckForUpdateBean)
        fun checkForUpdateFailed(msg: String)
        fun onComplete()
    }

    interface CheckForUpdateModel {
        fun checkForUpdate(callback: CheckForUpdateContract.CheckForUpdateCallback?)
    }

    interface CheckForUpdatePresenter {
        fun checkForUpdate()
    }

    interface CheckForUpdateView : BaseView {
        fun checkForUpdateFailed(msg: String)
        fun checkForUpdateSuccess(checkForUpdateBean: CheckForUpdateBean)
    }
}
