package com.syvolio.man.contract

import com.syvolio.man.contract.base.BaseView

interface UnlockOperationStudyVideoBySecretContract {

    interface UnlockOVideoBySecretCallback {
        fun unlockOVideoBySecretSuccess()
        fun unlockOVideoBySecretFailed(msg: String)
        fun onComplete()
    }

    interface UnlockOVideoBySecretModel {
        fun unlockOVideoBySecret(code: String, callback: UnlockOVideoBySecretCallback?)
    }

    interface UnlockOVideoBySecretPresenter {
        fun loadUnlockOVideoBySecret(code: String)
    }

    interface UnlockOVideoBySecretView : BaseView {
        fun loadUnlockOVideoBySecretFailed(msg: String)
        fun loadUnlockOVideoBySecretSuccess()
    }
}
