/*
 * Pairs a CheckCoachData payload with message and status, a typed counterpart of BaseBean.
 */
package com.syvolio.man.bean

data class CheckCoachBean(
    val data: CheckCoachData,
    val msg: String,
    val status: String
)
