package com.syvolio.man.contract

import com.syvolio.main.entity.bean.BannerBean
import com.syvolio.man.contract.base.BaseView

interface BannerContract {

    interface BannerCallback {
        fun loadBannersSuccess(banners: List<BannerBean>)
        fun loadBannersFailed(msg: String)
        fun onComplete()
    }

    interface BannerModel {
    }

    interface BannerPresenter {
        fun loadBanners()
    }

    interface BannerView : BaseView {
        fun loadBannersFailed(msg: String)
        fun loadBannersSuccess(banners: List<BannerBean>)
    }
}
