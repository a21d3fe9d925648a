/*
 * Loads the videos of a teaching plan for a VideoOfTeachingPlanView through a
 * VideoOfTeachingPlanModelImp. Init attaches the view, creates the model and builds a callback
 * that forwards the total count with the video list, failure messages and completion to getView().
 * loadVideoOfTeachingPlan sends its parameter map to the model with that callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.contract.VideoOfTeachingPlanContract.VideoOfTeachingPlanCallback
import com.syvolio.man.contract.VideoOfTeachingPlanContract.VideoOfTeachingPlanModel
import com.syvolio.man.contract.VideoOfTeachingPlanContract.VideoOfTeachingPlanPresenter
import com.syvolio.man.contract.VideoOfTeachingPlanContract.VideoOfTeachingPlanView
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.VideoOfTeachingPlanModelImp

class VideoOfTeachingPlanPresenterImp(view: VideoOfTeachingPlanView) : BasePresenter<VideoOfTeachingPlanView>(), VideoOfTeachingPlanPresenter {

    private var model: VideoOfTeachingPlanModel? = null
    /**
     * Declared non-null with no initializer, which compiles only because init assigns it; unlike
     * the other presenters' callbacks it can never be set to null.
     */
    var callback: VideoOfTeachingPlanCallback

    init {
        attachView(view)
        model = VideoOfTeachingPlanModelImp()
        callback = object : VideoOfTeachingPlanCallback {
            override fun loadVideoOfTeachingPlanSuccess(total: Int, datas: List<VideoEntity>) {
                getView().loadVideoOfTeachingPlanSuccess(total, datas)
            }

            override fun loadVideoOfTeachingPlanFailed(msg: String) {
                getView().loadVideoOfTeachingPlanFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }

    }

    override fun loadVideoOfTeachingPlan(params: Map<String, String>) {
        model?.loadVideoOfTeachingPlan(params, callback)
    }

}
