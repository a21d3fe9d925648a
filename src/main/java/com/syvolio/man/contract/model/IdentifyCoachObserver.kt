/*
 * Maps the identification reply to the callback. Code "0" with data reports success with msg and
 * the entity's state, and any other reply reports failure. A transport error reports a localized
 * load-failed string instead of the raw error.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.IdentifyEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.IdentifyCoachContract
import com.syvolio.man.http.ProgressObserver

class IdentifyCoachObserver(internal val callback: IdentifyCoachContract.IdentifyCoachCallback?, internal val model: IdentifyCoachModelImp)
    : ProgressObserver<BaseObjData<IdentifyEntity>>() {
    override fun requestSuccess(t: BaseObjData<IdentifyEntity>) {
        if (callback != null) {
            when (t.code) {
                "0" -> t.data?.let { callback.identifyCoachSuccess(t.msg, it.state) } ?: callback.identifyCoachFailed(t.msg)
                else -> callback.identifyCoachFailed(t.msg)
            }
            // Called after either reply outcome, but only when a callback is set. onMError never
            // reaches this call.
            model.detachDisposable()
        }
    }

    override fun onMError(e: String) {
        if (callback != null) {
            val errorMsg = MApplication.getInstance().resources.getString(R.string.load_failed)
            callback.identifyCoachFailed(errorMsg)
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (callback != null) {
            callback.onComplete()
        }
    }
}
