/*
 * Wraps one InviteClassOrderData together with its msg and status strings.
 */
package com.syvolio.man.bean

data class InviteClassOrderBean(
        val `data`: InviteClassOrderData,
        val msg: String,
        val status: String
)
