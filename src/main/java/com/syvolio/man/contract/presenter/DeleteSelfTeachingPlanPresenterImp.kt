/*
 * Connects a view to DeleteSelfTeachingPlanModelImp to delete one self-built teaching plan. The
 * view calls deleteSelfTeachingPlan, and the presenter hands the ID and its callback to the model.
 * The model's results come back through that callback to the view. The callback looks the view up
 * only when a result arrives, and if getView() returns null then, the !! throws
 * NullPointerException.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.man.contract.DeleteSelfTeachingPlanContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.DeleteSelfTeachingPlanModelImp

/**
 * ClassName      DeleteSelfTeachingPlanPresenterImp
 * Description    删除自建教案Presenter层实现类
 */
class DeleteSelfTeachingPlanPresenterImp(view: DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanView) : BasePresenter<DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanView>(), DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanPresenter {
    /**
     * Created in init. The ?. call below skips the request only if the model is still null.
     */
    private var model: DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanModel? = null
    var callback: DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanCallback? = null

    init {
        attachView(view)
        model = DeleteSelfTeachingPlanModelImp()
        // Each method forwards one model outcome to the view method of the same name and changes
        // no presenter state.
        callback = object : DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanCallback {
            override fun deleteSelfTeachingPlanSuccess() {
                getView()!!.deleteSelfTeachingPlanSuccess()
            }

            override fun deleteSelfTeachingPlanFailed(msg: String) {
                getView()!!.deleteSelfTeachingPlanFailed(msg)
            }

            override fun onComplete() {
                getView()!!.onComplete()
            }

        }
    }

    override fun deleteSelfTeachingPlan(teachingPlanID: String) {
        // Reads the callback field at call time, so a call made after detachView hands the model
        // null instead of the view-bound callback.
        model?.deleteSelfTeachingPlan(teachingPlanID,callback)
    }

    /**
     * Runs the base detach first and then drops the callback, so later requests go out with a null
     * callback.
     */
    override fun detachView() {
        super.detachView()
        if (callback != null) {
            callback = null
        }
    }

}
