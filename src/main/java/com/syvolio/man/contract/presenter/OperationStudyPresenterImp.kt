/*
 * Presents a paged operation-study list. The constructor attaches the view, creates the list model
 * and builds a callback that relays the list, failure message or completion to the view.
 * loadOperationStudyList passes the page number and that callback to the model.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.OperationStudyListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.OperationStudyListModelImp

class OperationStudyPresenterImp(view: OperationStudyListContract.OperationStudyListView)
    : BasePresenter<OperationStudyListContract.OperationStudyListView>(), OperationStudyListContract.OperationStudyListPresenter {

    private var model: OperationStudyListContract.OperationStudyListModel? = null
    /**
     * Non-null and set once in init; nothing in this class clears it.
     */
    var callback: OperationStudyListContract.OperationStudyListCallback

    init {
        super.attachView(view)
        model = OperationStudyListModelImp()
        // The success argument is the whole list wrapper and is passed on unchanged.
        callback = object :OperationStudyListContract.OperationStudyListCallback{
            override fun loadOperationStudyListSuccess(trainingEntity: BaseListData<OperationStudyEntity>) {
                getView().loadOperationStudyListSuccess(trainingEntity)
            }

            override fun loadOperationStudyListFailed(msg: String) {
                getView().loadOperationStudyListFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    /**
     * The page value goes to the model as given.
     */
    override fun loadOperationStudyList(pag: Int) {
         model?.loadOperationStudyList(pag,callback)
    }
}
