/*
 * Wraps one ZuBanInfoData payload together with message and status strings.
 */
package com.syvolio.man.bean

data class ZuBanInfoBean(
    val data: ZuBanInfoData,
    val msg: String,
    val status: String
)
