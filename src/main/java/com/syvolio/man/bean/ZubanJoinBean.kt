/*
 * Wraps one ZubanJoinData payload together with message and status strings, shaped like
 * ZuBanInfoBean.
 */
package com.syvolio.man.bean

data class ZubanJoinBean(
    val data: ZubanJoinData,
    val msg: String,
    val status: String
)
