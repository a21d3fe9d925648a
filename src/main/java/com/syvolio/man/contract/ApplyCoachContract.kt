package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface ApplyCoachContract {

    interface ApplyCoachCallback {
        fun applyCoachSuccess()
        fun applyCoachFailed(msg: String)
        fun onComplete()
    }

    interface ApplyCoachModel {
        fun applyCoach(params: Map<String, String>, callback: ApplyCoachContract.ApplyCoachCallback?)
    }

    interface ApplyCoachPresenter {
        fun applyCoach(params: MutableMap<String, String>)
    }

    interface ApplyCoachView : BaseView {
        fun applyCoachFailed(msg: String)
        fun applyCoachSuccess()
    }
}
