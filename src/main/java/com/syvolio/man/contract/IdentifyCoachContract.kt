package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface IdentifyCoachContract {

    interface IdentifyCoachCallback {
        fun identifyCoachSuccess(msg: String, status: Int)
        fun identifyCoachFailed(msg: String)
        fun onComplete()
    }

    interface IdentifyCoachModel {
        fun identifyCoach(callback: IdentifyCoachContract.IdentifyCoachCallback?)
    }

    interface IdentifyCoachPresenter {
        fun identifyCoach()
    }

    interface IdentifyCoachView : BaseView {
        fun identifyCoachFailed(msg: String)
        fun identifyCoachSuccess(msg: String, status: Int)
    }
}
