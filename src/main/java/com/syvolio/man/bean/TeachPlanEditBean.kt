/*
 * Holds a TeachPlanEditData payload with a message, a string status and an integer code.
 */
package com.syvolio.man.bean

data class TeachPlanEditBean(
    val `data`: TeachPlanEditData,
    val msg: String,
    val status: String,
    val code: Int
)
