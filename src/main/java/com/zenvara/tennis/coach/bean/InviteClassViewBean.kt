/*
 * Pairs an Inviteclassvo with msg and status strings, all mutable vars.
 */
package com.zenvara.tennis.coach.bean

data class InviteClassViewBean(
    var inviteclassvo: Inviteclassvo,
    var msg: String,
    var status: String
)
