/*
 * Requests banners from BannerModelImp and relays the banner list, a failure message or completion
 * to the attached view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.BannerBean
import com.syvolio.man.contract.BannerContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.BannerModelImp

class BannerPresenterImp(view: BannerContract.BannerView) : BasePresenter<BannerContract.BannerView>(), BannerContract.BannerPresenter {

    private var model: BannerContract.BannerModel? = null
    
    init {
        attachView(view)
        model = BannerModelImp()
    }

    /**
     * Both model and callback are set during construction. After detachView, only the callback is
     * null, so the request still runs.
     */
    override fun loadBanners() {
        model?.loadBanners(callback)
    }

    var callback: BannerContract.BannerCallback? = object : BannerContract.BannerCallback {
        override fun loadBannersSuccess(banners: List<BannerBean>) {
            this@BannerPresenterImp.view.loadBannersSuccess(banners)
        }

        override fun loadBannersFailed(msg: String) {
            this@BannerPresenterImp.view.loadBannersFailed(msg)
        }
        override fun onComplete() {
            this@BannerPresenterImp.view.onComplete()
        }
    }

    /**
     * Drops the callback after the base class detaches the view.
     */
    override fun detachView() {
        super.detachView()
        if(callback != null){
            callback = null
        }
    }
}
