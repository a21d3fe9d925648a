/*
 * Unlocks a video with a code. loadUnlockOVideoBySecret hands the code to an
 * UnlockVideoBySecretModelImp together with a callback, and the callback reports success, a
 * failure message or completion to the attached view. The view is attached, and the model and
 * callback are built, in the constructor, and detachView clears the callback after the base
 * detach.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.UnlockOperationStudyVideoBySecretContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.UnlockVideoBySecretModelImp

class UnlockVideoBySecretPresenterImp(unlockView: UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretView)
    : BasePresenter<UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretView>()
        , UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretPresenter {
    private var unlockCallback: UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretCallback? = null

    var unLockModel: UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretModel? = null

    init {
        attachView(unlockView)
        unLockModel = UnlockVideoBySecretModelImp()
        unlockCallback = object : UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretCallback {
            override fun unlockOVideoBySecretSuccess() {
                view.loadUnlockOVideoBySecretSuccess()
            }

            override fun unlockOVideoBySecretFailed(msg: String) {
                view.loadUnlockOVideoBySecretFailed(msg)
            }

            override fun onComplete() {
                view.onComplete()
            }

        }
    }

    override fun loadUnlockOVideoBySecret(code: String) {
        // The code goes to the model as given, and after detachView the callback argument passed
        // here is null.
        unLockModel?.unlockOVideoBySecret(code, unlockCallback)
    }

    override fun detachView() {
        super.detachView()
        unlockCallback = null
    }
}
