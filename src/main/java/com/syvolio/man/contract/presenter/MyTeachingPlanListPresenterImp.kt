/*
 * Drives a teaching-plan list screen. During construction the view is attached,
 * MyTeachingPlanModelImp is created and a callback wraps the view's success, failure and
 * completion methods. loadTeachingPlan forwards a path and a page number with that callback to the
 * model, and detachView releases the callback after detaching the view.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyTeachingPlanListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.MyTeachingPlanModelImp

class MyTeachingPlanListPresenterImp(view: MyTeachingPlanListContract.MyTeachingPlanListView)
    : BasePresenter<MyTeachingPlanListContract.MyTeachingPlanListView>(), MyTeachingPlanListContract.MyTeachingPlanListPresenter {

    private var model : MyTeachingPlanListContract.MyTeachingPlanListModel? = null
    /**
     * Built in init and set to null by detachView.
     */
    var callback : MyTeachingPlanListContract.MyTeachingPlanListCallback? = null

    init {
        super.attachView(view)
        model = MyTeachingPlanModelImp()
        // Relays results verbatim, with no filtering or mapping of the list here.
        callback = object :MyTeachingPlanListContract.MyTeachingPlanListCallback{
            override fun loadTeachingPlanSuccess(teachingPlans: BaseListData<TeachingPlanDetailEntity>) {
                getView().loadTeachingPlanSuccess(teachingPlans)
            }

            override fun loadTeachingPlanFailed(msg: String) {
                getView().loadTeachingPlanFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }
    /**
     * If this is called after detachView, the model receives a null callback.
     */
    override fun loadTeachingPlan(path : String,pag: Int) {
        model?.loadTeachingPlan(path,pag,callback)
    }

    override fun detachView() {
        super.detachView()
        if(callback != null){
            callback = null
        }
    }

}
