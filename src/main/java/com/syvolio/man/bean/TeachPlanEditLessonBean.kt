/*
 * Pairs TeachPlanEditLessonData with a message; code here is a String, unlike TeachPlanEditBean's
 * Int.
 */
package com.syvolio.man.bean

data class TeachPlanEditLessonBean(
    val code: String,
    val data: TeachPlanEditLessonData,
    val msg: String
)
