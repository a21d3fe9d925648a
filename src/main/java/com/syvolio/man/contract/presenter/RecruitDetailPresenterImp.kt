/*
 * Loads one recruit record by ID through RecruitDetailModelImp and sends success, failure and
 * completion to the attached view. The model is created in the property initializer, which runs
 * before init. The callback is assigned only after attachView. getRecruitData returns the model's
 * own answer, or null when recruitDetailModel is null.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.contract.RecruitDetailContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.RecruitDetailModelImp

class RecruitDetailPresenterImp(recruitDetailView: RecruitDetailContract.RecruitDetailView) :
    BasePresenter<RecruitDetailContract.RecruitDetailView>(), RecruitDetailContract.RecruitDetailPresenter {
    /**
     * Because this is a public var, assigning null makes loadRecruitDetail do nothing and makes
     * getRecruitData return null.
     */
    var recruitDetailModel: RecruitDetailContract.RecruitDetailModel? = RecruitDetailModelImp()
    private var recruitDetailCallback: RecruitDetailContract.RecruitDetailCallback? = null

    init {
        attachView(recruitDetailView)
        recruitDetailCallback = object : RecruitDetailContract.RecruitDetailCallback {
            override fun loadRecruitDetailSuccess(recruitBean: RecruitBean) {
                getView().loadRecruitDetailSuccess(recruitBean)
            }

            override fun loadRecruitDetailFailed(msg: String) {
                getView().loadRecruitDetailFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    override fun loadRecruitDetail(recruitID: String) {
        recruitDetailModel?.loadRecruitDetail(recruitID, recruitDetailCallback)
    }

    override fun getRecruitData() = recruitDetailModel?.getRecruitData()

    /**
     * After the base detach the callback is nulled, so loadRecruitDetail calls made later pass
     * null to the model.
     */
    override fun detachView() {
        super.detachView()
        if (recruitDetailCallback != null) {
            recruitDetailCallback = null
        }
    }
}
