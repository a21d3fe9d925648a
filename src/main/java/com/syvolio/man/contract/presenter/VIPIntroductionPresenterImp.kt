/*
 * Requests VIP introduction content from VIPIntroductionModelImp and relays the HomeEntity result,
 * a failure or completion to the attached view. The constructor attaches the view, then builds the
 * model and one relay callback that loadVIPIntroductionData passes to the model each time.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.HomeEntity
import com.syvolio.man.contract.VIPIntroductionContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.VIPIntroductionModelImp

class VIPIntroductionPresenterImp(view: VIPIntroductionContract.VIPIntroductionView) :
        BasePresenter<VIPIntroductionContract.VIPIntroductionView>(), VIPIntroductionContract.VIPIntroductionPresenter {

    private var model: VIPIntroductionContract.VIPIntroductionModel?=null
    var callback: VIPIntroductionContract.VIPIntroductionCallback?=null

    init {
        attachView(view)
        model = VIPIntroductionModelImp()
        callback = object  : VIPIntroductionContract.VIPIntroductionCallback{

            override fun loadVIPIntroductionDataSuccess(data: HomeEntity) {
                this@VIPIntroductionPresenterImp.view.loadVIPIntroductionDataSuccess(data)
            }

            // The failure message is nullable here and reaches the view unchanged, null included.
            override fun loadVIPIntroductionFailed(msg: String?) {
                this@VIPIntroductionPresenterImp.view.loadVIPIntroductionFailed(msg)
            }

            override fun onComplete() {
                this@VIPIntroductionPresenterImp.view.onComplete()
            }
        }
    }

    override fun loadVIPIntroductionData() {
        model?.loadVIPIntroductionData(callback)
    }

    /**
     * After this, loadVIPIntroductionData hands the model null rather than the relay callback.
     */
    override fun detachView() {
        super.detachView()
        if(callback != null) {
            callback = null
        }
    }
}
