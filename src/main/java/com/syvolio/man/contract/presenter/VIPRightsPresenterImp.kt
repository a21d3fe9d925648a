/*
 * Loads VIP rights, carried as a UserInfoBean, through VIPRightsModelImp and relays success,
 * failure and completion to the attached view. The constructor attaches the view and creates the
 * model and a single relay callback used by every loadVIPRights call.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.contract.VIPRightsContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.VIPRightsModelImp

class VIPRightsPresenterImp(view: VIPRightsContract.VIPRightsView) :
        BasePresenter<VIPRightsContract.VIPRightsView>(), VIPRightsContract.VIPRightsPresenter {

    private var model: VIPRightsContract.VIPRightsModel?=null
    var callback: VIPRightsContract.VIPRightsCallback?=null

    init {
        attachView(view)
        model = VIPRightsModelImp()
        callback = object  : VIPRightsContract.VIPRightsCallback{
            override fun loadVIPRightsSuccess(VIPRights: UserInfoBean) {
                this@VIPRightsPresenterImp.view.loadVIPRightsSuccess(VIPRights)
            }

            override fun loadVIPRightsFailed(msg: String) {
                this@VIPRightsPresenterImp.view.loadVIPRightsFailed(msg)
            }

            override fun onComplete() {
                this@VIPRightsPresenterImp.view.onComplete()
            }
        }
    }

    override fun loadVIPRights() {
        model?.loadVIPRights(callback)
    }

    /**
     * Reads from the model synchronously without the callback; the result is null whenever the
     * model returns null.
     */
    override fun getVIPRights(): UserInfoBean? {
        return model?.getVIPRights()
    }

    /**
     * Clearing callback means later loadVIPRights calls pass null to the model.
     */
    override fun detachView() {
        super.detachView()
        if(callback != null) {
            callback = null
        }
    }
}
