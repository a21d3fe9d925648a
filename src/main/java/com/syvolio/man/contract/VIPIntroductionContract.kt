package com.syvolio.man.contract

import com.syvolio.main.entity.HomeEntity
import com.syvolio.man.contract.base.BaseView

interface VIPIntroductionContract {

    interface VIPIntroductionCallback {
        fun loadVIPIntroductionDataSuccess(data: HomeEntity)
        fun loadVIPIntroductionFailed(msg: String?)
        fun onComplete()
    }

    interface VIPIntroductionModel {
        fun loadVIPIntroductionData(callback: VIPIntroductionCallback?)
    }

    interface VIPIntroductionPresenter {
        fun loadVIPIntroductionData()
    }

    interface VIPIntroductionView : BaseView {
        fun loadVIPIntroductionDataSuccess(data: HomeEntity)
        fun loadVIPIntroductionFailed(msg: String)
    }
}
