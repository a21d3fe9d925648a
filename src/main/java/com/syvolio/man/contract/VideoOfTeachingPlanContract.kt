/*
 * Declares the roles for loading the videos of a teaching plan from a string-to-string parameter
 * map. Results come back as a total count plus a list of VideoEntity, or as a failure message, and
 * the callback then receives onComplete.
 */
package com.syvolio.man.contract

import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.contract.base.BaseView

interface VideoOfTeachingPlanContract {
    interface VideoOfTeachingPlanView : BaseView {
        fun loadVideoOfTeachingPlanSuccess(total: Int, addressList: List<VideoEntity>)

        fun loadVideoOfTeachingPlanFailed(msg: String)
    }

    interface VideoOfTeachingPlanCallback {
        fun loadVideoOfTeachingPlanSuccess(total: Int, addressList: List<VideoEntity>)

        fun loadVideoOfTeachingPlanFailed(msg: String)

        fun onComplete()
    }

    interface VideoOfTeachingPlanPresenter {
        fun loadVideoOfTeachingPlan(params: Map<String, String>)
    }

    interface VideoOfTeachingPlanModel {
        fun loadVideoOfTeachingPlan(params: Map<String, String>, videoCallback: VideoOfTeachingPlanCallback?)
    }
}
