/*
 * Immutable value that pairs a code and a message with a data payload.
 */
package com.syvolio.man.bean

data class MySuCaiBean(
    val code: String,
    val `data`: MySuCaiBeanData,
    val msg: String
)
