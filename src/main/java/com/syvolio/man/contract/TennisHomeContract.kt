package com.syvolio.man.contract

import com.syvolio.main.entity.IndexListVoEntity
import com.syvolio.man.contract.base.BaseView
import com.zenvara.tennis.coach.bean.BannerNean

interface TennisHomeContract {

    interface TennisHomeCallback {
        fun loadTennisHomeSuccess(indexListVoEntity: IndexListVoEntity)
        fun loadTennisHomeFailed(msg: String)
        fun loadBannerSuccess(banner: BannerNean)
        fun loadBannerFailed(msg: String)
        fun onComplete()
    }

    interface TennisHomeModel {
        fun loadTennisHomeData(cityTennisProductCategoryName: String, tennisHomeCallback: TennisHomeCallback?)
        fun loadBannerData(cityId: String, position: String, tennisHomeCallback: TennisHomeCallback?)
    }

    interface TennisHomePresenter {
        fun loadTennisHomeData(cityTennisProductCategoryName: String)
        fun loadBannerData(cityId: String, position: String)
    }

    interface TennisHomeView : BaseView {
        fun loadBannerFailed(msg: String)
        fun loadBannerSuccess(banner: BannerNean)
        fun loadTennisHomeFailed(msg: String)
        fun loadTennisHomeSuccess(indexListVoEntity: IndexListVoEntity)
    }
}
