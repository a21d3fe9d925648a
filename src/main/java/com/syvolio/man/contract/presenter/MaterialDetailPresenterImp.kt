/*
 * Loads teaching plan detail data for a material through MaterialDetailModelImp and lets the view
 * read it back. loadMaterialDetail sends the params and delivers either a TeachingPlanDetailEntity
 * or a failure message through the callback. getMaterialDetailData asks the model for whatever
 * data it currently returns, apart from the callback flow.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.MaterialDetailContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.MaterialDetailModelImp

/**
 * ClassName      MaterialDetailPresenterImp
 * Description    素材详情Presenter层实现类
 */
class MaterialDetailPresenterImp(view: MaterialDetailContract.MaterialDetailView) : BasePresenter<MaterialDetailContract.MaterialDetailView>(), MaterialDetailContract.MaterialDetailPresenter {
    private var model: MaterialDetailContract.MaterialDetailModel? = null
    var callback: MaterialDetailContract.MaterialDetailCallback? = null

    init {
        attachView(view)
        model = MaterialDetailModelImp()
        // The callback field is public, and unlike the other presenters shown, this class has no
        // detachView override to clear it.
        callback = object : MaterialDetailContract.MaterialDetailCallback {
            override fun loadMaterialDetailSuccess(data: TeachingPlanDetailEntity) {
                getView()!!.loadMaterialDetailSuccess(data)
            }

            override fun loadMaterialDetailFailed(msg: String) {
                getView()!!.loadMaterialDetailFailed(msg)
            }

            override fun onComplete() {
                getView()!!.onComplete()
            }

        }
    }

    override fun loadMaterialDetail(params: Map<String, String>) {
        model?.loadMaterialDetail(params, callback)
    }

    /**
     * Returns null when the model is null, and otherwise whatever the model returns, which the
     * type also allows to be null.
     */
    override fun getMaterialDetailData(): TeachingPlanDetailEntity? {
        return model?.getMaterialDetailData()
    }



}
