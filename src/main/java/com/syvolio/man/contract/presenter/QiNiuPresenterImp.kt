/*
 * Asks a QiNiuModelImp for a token for a path and reports the outcome to the view through a
 * callback built at construction. getQiNiuToken returns whatever the model gives back, or null if
 * model is null.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.QiNiuContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.QiNiuModelImp

class QiNiuPresenterImp(view: QiNiuContract.QiNiuView) : BasePresenter<QiNiuContract.QiNiuView>(),
    QiNiuContract.QiNiuPresenter {
    private var model: QiNiuContract.QiNiuModel? = null
    var callback: QiNiuContract.QiNiuCallback? = null

    init {
        attachView(view)
        model = QiNiuModelImp()
        callback = object : QiNiuContract.QiNiuCallback {
            override fun loadQiNiuTokenSuccess(qiNiuToken: String) {
                getView().loadQiNiuSuccess(qiNiuToken)
            }

            override fun loadQiNiuTokenFailed(msg: String) {
                getView().loadQiNiuFailed(msg)
            }

            override fun onComplete() {

            }
        }
    }

    /**
     * Passes the current callback, which is null once detachView has run.
     */
    override fun loadQiNiuToken(path: String) {
        model?.loadQiNiuToken(path, callback)
    }

    override fun getQiNiuToken() = model?.getQiNiuToken()

    /**
     * Drops the callback after the base detach, so a later loadQiNiuToken hands the model null.
     */
    override fun detachView() {
        super.detachView()
        if (null != callback) {
            callback = null
        }
    }

}
