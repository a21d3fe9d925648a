/*
 * Asks a CheckForUpdateModelImp whether an update exists and passes the answer to the attached
 * view. The init block attaches the view, creates the model and builds a callback. That callback
 * forwards the result bean, a failure message or the completion signal to the view's same-named
 * methods. checkForUpdate sends the model no parameters, only that callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.CheckForUpdateBean
import com.syvolio.man.contract.CheckForUpdateContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.CheckForUpdateModelImp

class CheckForUpdatePresenterImp(view: CheckForUpdateContract.CheckForUpdateView) :
    BasePresenter<CheckForUpdateContract.CheckForUpdateView>(),
    CheckForUpdateContract.CheckForUpdatePresenter {

    // callback
    var callback: CheckForUpdateContract.CheckForUpdateCallback? = null
    private var model: CheckForUpdateContract.CheckForUpdateModel? = null

    init {
        attachView(view)
        model = CheckForUpdateModelImp()
        callback = object : CheckForUpdateContract.CheckForUpdateCallback {
            override fun checkForUpdateSuccess(checkForUpdateBean: CheckForUpdateBean) {
                this@CheckForUpdatePresenterImp.view.checkForUpdateSuccess(checkForUpdateBean)
            }

            override fun checkForUpdateFailed(msg: String) {
                this@CheckForUpdatePresenterImp.view.checkForUpdateFailed(msg)
            }

            override fun onComplete() {
                this@CheckForUpdatePresenterImp.view.onComplete()
            }
        }
    }

    override fun checkForUpdate() { model?.checkForUpdate(callback) }

    /**
     * Runs the base detach first, then drops the callback, so any later checkForUpdate gives the
     * model null instead.
     */
    override fun detachView() {
        super.detachView()
        if (callback != null)
            callback = null
    }
}
