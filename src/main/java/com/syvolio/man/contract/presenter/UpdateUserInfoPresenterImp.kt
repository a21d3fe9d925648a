/*
 * Sends a map of user fields to UpdateUserInfoModelImp and relays the model's success, failure and
 * completion callbacks to the attached view. The constructor attaches the view, then builds the
 * model and one relay callback. Each updateUserInfo call hands that same callback to the model,
 * and detachView drops it.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.UpdateUserInfoContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.UpdateUserInfoModelImp

class UpdateUserInfoPresenterImp(view: UpdateUserInfoContract.UpdateUserInfoView) :
        BasePresenter<UpdateUserInfoContract.UpdateUserInfoView>(), UpdateUserInfoContract.UpdateUserInfoPresenter {

    private var model: UpdateUserInfoContract.UpdateUserInfoModel?=null
    var callback: UpdateUserInfoContract.UpdateUserInfoCallback?=null

    init {
        attachView(view)
        model = UpdateUserInfoModelImp()
        callback = object  : UpdateUserInfoContract.UpdateUserInfoCallback{
            override fun updateUserInfoSuccess() {
                this@UpdateUserInfoPresenterImp.view.updateUserInfoSuccess()
            }

            override fun updateUserInfoFailed(msg: String) {
                this@UpdateUserInfoPresenterImp.view.updateUserInfoFailed(msg)
            }

            override fun onComplete() {
                this@UpdateUserInfoPresenterImp.view.onComplete()
            }
        }
    }

    override fun updateUserInfo(params:MutableMap<String, String>) {
        model?.updateUserInfo(params,callback)
    }

    /**
     * Once callback is cleared, a later updateUserInfo passes null to the model instead of the
     * relay object.
     */
    override fun detachView() {
        super.detachView()
        if(callback!=null){
            callback=null
        }
    }
}
