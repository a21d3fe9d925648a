/*
 * Holds an integer status and a message, with a Rights value that may be null.
 */
package com.zenvara.tennis.coach.bean

data class StarFireRights(
    val status: Int,
    val msg: String,
    val platformmemberrightsvo: Rights?
)
