/*
 * Loads the current user's info through UserInfoModelImp and forwards the result, a failure
 * message or completion to the attached view. The constructor attaches the view and builds the
 * model and a single relay callback, which loadUserInfo passes to the model on each call.
 * getUserInfo reads from the model directly instead.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.contract.UserInfoContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.UserInfoModelImp

class UserInfoPresenterImp(view: UserInfoContract.UserInfoView) :
        BasePresenter<UserInfoContract.UserInfoView>(), UserInfoContract.UserInfoPresenter {

    private var model: UserInfoContract.UserInfoModel?=null
    var callback: UserInfoContract.UserInfoCallback?=null

    init {
        attachView(view)
        model = UserInfoModelImp()
        callback = object  : UserInfoContract.UserInfoCallback{
            override fun loadUserInfoSuccess(userInfo: UserInfoBean) {
                this@UserInfoPresenterImp.view.loadUserInfoSuccess(userInfo)
            }

            override fun loadUserInfoFailed(msg: String) {
                this@UserInfoPresenterImp.view.loadUserInfoFailed(msg)
            }

            override fun onComplete() {
                this@UserInfoPresenterImp.view.onComplete()
            }
        }
    }

    override fun loadUserInfo() {
        model?.loadUserInfo(callback)
    }

    /**
     * Skips the callback path: returns whatever the model yields at call time, or null if it
     * yields null.
     */
    override fun getUserInfo(): UserInfoBean? {
       return  model?.getUserInfo()
    }

    override fun detachView() {
        super.detachView()
        if(callback != null) {
            callback = null
        }
    }
}
