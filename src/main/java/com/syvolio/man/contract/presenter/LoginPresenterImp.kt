/*
 * Sends a login request built from a params map to LogInModelImp. The resulting token or failure
 * message goes back to the view, followed by onComplete whenever the model calls it.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.LogInContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.LogInModelImp

class LoginPresenterImp(loginView: LogInContract.LoginView) : BasePresenter<LogInContract.LoginView>(), LogInContract.LoginPresenter {

    /**
     * Public and mutable, so callers may swap the model. Requests are skipped while it is null.
     */
    var loginModel: LogInContract.LoginModel? = null
    private var loginCallback: LogInContract.LoginCallback? = null

    init {
        attachView(loginView)
        loginModel = LogInModelImp()
        loginCallback = object : LogInContract.LoginCallback {
            override fun loadLoginSuccess(token: String) {
                getView()!!.loadLoginSuccess(token)
            }

            override fun loadLoginFailed(msg: String) {
                getView()!!.loadLoginFailed(msg)
            }
            override fun onComplete() {
                getView()!!.onComplete()
            }

        }
    }


    override fun loadLogin(params: Map<String, String>) {
        loginModel?.loadLogin(params, loginCallback)
    }


    /**
     * Sets the callback to null without a check after the base detach, so later loadLogin calls
     * pass null to the model.
     */
    override fun detachView() {
        super.detachView()
        loginCallback = null
    }
}
