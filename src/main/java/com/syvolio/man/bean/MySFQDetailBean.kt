/*
 * Wraps a MySFQDetailData payload with msg and status strings, the same shape as MySFQBean.
 */
package com.syvolio.man.bean

data class MySFQDetailBean(
    val `data`: MySFQDetailData,
    val msg: String,
    val status: String
)
