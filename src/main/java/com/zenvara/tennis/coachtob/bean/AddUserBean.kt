/*
 * Carries only a message and status, with no payload beyond them.
 */
package com.zenvara.tennis.coachtob.bean

data class AddUserBean(
    val msg: String,
    val status: String
)
