/*
 * Response wrapper pairing a code and msg string with a TeachPlanSaveData payload.
 */
package com.syvolio.man.bean

data class TeachPlanSaveBean(
    val code: String,
    val `data`: TeachPlanSaveData,
    val msg: String
)
