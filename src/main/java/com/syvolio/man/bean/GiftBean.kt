/*
 * A response carrying an integer payload together with a message and a string status.
 */
package com.syvolio.man.bean

data class GiftBean(
    val `data`: Int,
    val msg: String,
    val status: String
)
