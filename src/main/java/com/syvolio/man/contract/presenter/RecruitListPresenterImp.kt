/*
 * Requests a recruit list for the given pag, city ID and ball ID by delegating to
 * RecruitListModelImp. One callback created in init forwards the list, a failure message or
 * completion to the view that getView() returns at reply time.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.contract.RecruitListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.RecruitListModelImp

class RecruitListPresenterImp(view: RecruitListContract.RecruitListView) :
    BasePresenter<RecruitListContract.RecruitListView>(), RecruitListContract.RecruitListPresenter {
    private var model: RecruitListContract.RecruitListModel? = null
    /**
     * Non-null and public. Unlike the presenters that null their callback in detachView, this
     * class keeps it, because it has no detachView override.
     */
    var callback: RecruitListContract.RecruitListCallback

    init {
        attachView(view)
        model = RecruitListModelImp()
        callback = object : RecruitListContract.RecruitListCallback{
            override fun loadRecruitListSuccess(trainingEntity: BaseListData<RecruitBean>) {
                getView().loadRecruitListSuccess(trainingEntity)
            }

            override fun loadRecruitListFailed(msg: String) {
                getView().loadRecruitListFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    override fun loadRecruitList(pag: Int, cityId: String, ballId: String) {
        model?.loadRecruitList(pag,cityId,ballId,callback)
    }


}
