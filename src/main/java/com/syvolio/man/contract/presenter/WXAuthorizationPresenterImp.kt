/*
 * Drives the WX authorization flow for a WXAuthView through a WXAuthorizationModelImp. Init
 * attaches the view, creates the model and builds one callback that forwards the outcomes of both
 * steps, the authorization-code result and the user-info result, plus completion, to getView().
 * authorizationCode and loadUserInfo each send their map to the model with that callback, while
 * getUserInfo and getTAuthorizationCodeBean read stored results back from the model. detachView
 * clears the callback after the base detach.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.WXAuthorizationCodeBean
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.man.contract.WXAuthContract.WXAuthCallback
import com.syvolio.man.contract.WXAuthContract.WXAuthModel
import com.syvolio.man.contract.WXAuthContract.WXAuthPresenter
import com.syvolio.man.contract.WXAuthContract.WXAuthView
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.WXAuthorizationModelImp

/**
 * @desc   : 微信登录 Presenter实现
 */
class WXAuthorizationPresenterImp(view: WXAuthView) : BasePresenter<WXAuthView>(), WXAuthPresenter {

    private var model: WXAuthModel? = null
    var callback: WXAuthCallback? = null

    init {
        attachView(view)
        model = WXAuthorizationModelImp()
        callback = object : WXAuthCallback {
            override fun authorizationCodeSuccess(authorizationCodeBean: WXAuthorizationCodeBean) {
                getView().authorizationCodeSuccess(authorizationCodeBean)
            }

            override fun authorizationCodeFailed(msg: String) {
                getView().authorizationCodeFailed(msg)
            }

            override fun loadUserInfoSuccess(wxUserInfoBean: WXUserInfoBean) {
                getView().loadUserInfoSuccess(wxUserInfoBean)
            }

            override fun loadUserInfoFailed(msg: String) {
                getView().loadUserInfoFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }
        }
    }

    override fun authorizationCode(params: Map<String, String>) {
        model?.authorizationCode(params, callback)
    }

    override fun loadUserInfo(params: Map<String, String>) {
        model?.loadUserInfo(params, callback)
    }

    /**
     * Reads the model's stored value; the result is nullable, so callers must handle null.
     */
    override fun getUserInfo(): WXUserInfoBean? {
        return model?.getUserInfo()
    }

    override fun getTAuthorizationCodeBean(): WXAuthorizationCodeBean? {
        return model?.getTAuthorizationCodeBean()
    }

    override fun detachView() {
        super.detachView()
        // Later authorizationCode or loadUserInfo calls then pass a null callback to the model.
        if (callback != null){
            callback = null
        }
    }
}
