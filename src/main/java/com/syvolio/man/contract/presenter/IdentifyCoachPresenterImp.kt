/*
 * Starts a coach identification check through IdentifyCoachModelImp, which needs no input from the
 * view, and relays the result. A success carries both a message and an integer status. Both go to
 * the view unchanged, so the view decides what each status value means.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.IdentifyCoachContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.IdentifyCoachModelImp

/**
 * ClassName      IdentifyCoachPresenterImp
 * Description    认证教练Presenter层实现类
 */
class IdentifyCoachPresenterImp(view: IdentifyCoachContract.IdentifyCoachView) : BasePresenter<IdentifyCoachContract.IdentifyCoachView>(), IdentifyCoachContract.IdentifyCoachPresenter {
    private var model: IdentifyCoachContract.IdentifyCoachModel? = null
    var callback: IdentifyCoachContract.IdentifyCoachCallback? = null

    init {
        attachView(view)
        model = IdentifyCoachModelImp()
        callback = object : IdentifyCoachContract.IdentifyCoachCallback {
            // Both values go to the view in the same order they arrive.
            override fun identifyCoachSuccess(msg: String, status: Int) {
                getView()!!.identifyCoachSuccess(msg,status)
            }

            override fun identifyCoachFailed(msg: String) {
                getView()!!.identifyCoachFailed(msg)
            }

            override fun onComplete() {
                getView()!!.onComplete()
            }

        }
    }

    /**
     * Sends no arguments besides the callback, and a null model makes this a no-op.
     */
    override fun identifyCoach() {
        model?.identifyCoach(callback)
    }

    /**
     * After the base detach the callback is cleared, so later checks pass null to the model.
     */
    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }

}
