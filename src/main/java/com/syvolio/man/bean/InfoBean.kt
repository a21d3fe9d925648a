/*
 * A response wrapping InfoData together with a message and a string status.
 */
package com.syvolio.man.bean

data class InfoBean(
    val `data`: InfoData,
    val msg: String,
    val status: String
)
