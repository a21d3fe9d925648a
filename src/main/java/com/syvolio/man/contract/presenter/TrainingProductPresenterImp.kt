/*
 * Drives the tennis home screen through a TrainingProductModelImp, asking for the home data of a
 * product category and for banner data by city and position. One callback, built in the
 * constructor, serves both requests and routes each result type to the matching view method. Home
 * and banner results are told apart by which callback method the model calls, not by separate
 * callback objects, while onComplete is shared between them.
 */
package com.syvolio.man.contract.presenter

import com.zenvara.tennis.coach.bean.BannerNean
import com.syvolio.main.entity.IndexListVoEntity
import com.syvolio.man.contract.TennisHomeContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.TrainingProductModelImp

class TrainingProductPresenterImp(view: TennisHomeContract.TennisHomeView):BasePresenter<TennisHomeContract.TennisHomeView>(),TennisHomeContract.TennisHomePresenter{
    private var model: TennisHomeContract.TennisHomeModel?=null
    var callback: TennisHomeContract.TennisHomeCallback;
    init {
            attachView(view);
            model= TrainingProductModelImp();
        callback=object: TennisHomeContract.TennisHomeCallback{
            override fun loadTennisHomeSuccess(indexListVoEntity: IndexListVoEntity) {
                this@TrainingProductPresenterImp.view.loadTennisHomeSuccess(indexListVoEntity);
            }

            override fun loadTennisHomeFailed(msg: String) {
                this@TrainingProductPresenterImp.view.loadTennisHomeFailed(msg);
            }

            override fun loadBannerSuccess(banner: BannerNean) {
                this@TrainingProductPresenterImp.view?.loadBannerSuccess(banner)
            }

            override fun loadBannerFailed(msg: String) {
                this@TrainingProductPresenterImp.view?.loadBannerFailed(msg)
            }

            override fun onComplete() {
                this@TrainingProductPresenterImp.view.onComplete();
            }


        }
    }

    override fun loadTennisHomeData(cityTennisProductCategoryName: String) {
    model?.loadTennisHomeData(cityTennisProductCategoryName,callback);
    }

    /**
     * cityId and position are passed through unchanged, and the model decides how they select
     * banners.
     */
    override fun loadBannerData(cityId: String, position: String) {
        model?.loadBannerData(cityId,position,callback)
    }
}
