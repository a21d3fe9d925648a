/*
 * Immutable wrapper pairing one MyInviteInviteorder with string msg and status fields.
 */
package com.syvolio.man.bean

data class MyInviteClassBean(
    val inviteorder: MyInviteInviteorder,
    val msg: String,
    val status: String
)
