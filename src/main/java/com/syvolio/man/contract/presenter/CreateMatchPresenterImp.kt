/*
 * Sends a parameter map to a CreateMatchModelImp's createMatch. The callback's success, failure
 * message or completion is then forwarded to the attached view. The callback is built once in init
 * and reused by createMatch calls.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.CreateMatchContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.CreateMatchModelImp

class CreateMatchPresenterImp(view: CreateMatchContract.CreateMatchView) :
    BasePresenter<CreateMatchContract.CreateMatchView>(),
    CreateMatchContract.CreateMatchPresenter {

    // callback
    var callback: CreateMatchContract.CreateMatchCallback
    private var model: CreateMatchContract.CreateMatchModel? = null

    init {
        attachView(view)
        model = CreateMatchModelImp()
        callback = object : CreateMatchContract.CreateMatchCallback {
            override fun createMatchSuccess() {
                this@CreateMatchPresenterImp.view.createMatchSuccess()
            }

            override fun createMatchFailed(msg: String) {
                this@CreateMatchPresenterImp.view.createMatchFailed(msg)
            }

            override fun onComplete() {
                this@CreateMatchPresenterImp.view.onComplete()
            }
        }
    }

    /**
     * The model is read through ?. at call time, so if model is null the call is skipped and the
     * callback is never handed over.
     */
    override fun createMatch(params: Map<String, String>) { model?.createMatch(params, callback) }

}
