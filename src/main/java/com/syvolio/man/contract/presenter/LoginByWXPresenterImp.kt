/*
 * Performs a WeChat login for a unionid through LoginByWXModelImp and returns the result to the
 * view. On success the presenter passes on the LoginBean it gets from the model. On failure it
 * passes a code as well as a message, so the view receives both instead of text alone.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.man.contract.LoginByWXContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.LoginByWXModelImp

/**
 * ClassName      LoginByWXPresenterImp
 * Description    微信登录Presenter层实现类
 */
class LoginByWXPresenterImp(view: LoginByWXContract.LoginByWXView) : BasePresenter<LoginByWXContract.LoginByWXView>(), LoginByWXContract.LoginByWXPresenter {
    private var model: LoginByWXContract.LoginByWXModel? = null
    var callback: LoginByWXContract.LoginByWXCallback? = null

    init {
        attachView(view)
        model = LoginByWXModelImp()
        callback = object : LoginByWXContract.LoginByWXCallback {
            override fun loginByWXSuccess(loginData: LoginBean) {
                getView()!!.loginByWXSuccess(loginData)
            }

            // The code and message go to the view in the same order.
            override fun loginByWXFailed(code: String, msg: String) {
                getView()!!.loginByWXFailed(code, msg)
            }

            override fun onComplete() {
                getView()!!.onComplete()
            }

        }
    }

    override fun loginByWX(unionid: String) {
        // The unionid is passed as given, and nothing here checks for an empty value.
        model?.loginByWX(unionid, callback)
    }

    /**
     * Clears the callback after the base detach, so a later login passes null to the model.
     */
    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }

}
