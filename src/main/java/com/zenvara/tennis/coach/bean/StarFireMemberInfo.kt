/*
 * Holds an integer status and a message, with a MemberInfo that may be null.
 */
package com.zenvara.tennis.coach.bean

data class StarFireMemberInfo(
    val status: Int,
    val msg: String,
    val platformmembervo: MemberInfo?
)
