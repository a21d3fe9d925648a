/*
 * Declares the presenter and view pair for loading the teaching plans tied to one id.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.base.BaseView

interface TeachingPlanListWithTeacherContract {
    interface TeachingPlanListWithTeacherPresenter {
        fun loadTeachingPlanListWithTeacher(id: String)
    }

    interface TeachingPlanListWithTeacherView : BaseView {
        /**
         * Receives the list exactly as the response gives it, with no page count.
         */
        fun loadTeachingPlanListWithTeacherSuccess(features: List<TeachingPlanDetailEntity>)

        fun loadTeachingPlanListWithTeacherFailed(msg: String)
    }
}
