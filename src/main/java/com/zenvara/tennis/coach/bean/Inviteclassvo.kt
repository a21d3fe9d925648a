/*
 * Carries one invite record as mutable data; equals, hashCode, toString and copy are generated
 * from all thirteen constructor properties, so the nested user list also takes part in equality.
 */
package com.zenvara.tennis.coach.bean

data class Inviteclassvo(
        var addTime: String,
        var countdown: String,
        var countdownTimes: String,
        var id: String,
        var inviteOrderId: String,
        var needPersonNum: Int,
        var num: Int,
        var personNum: Int,
        var productName: String,
        var sn: String,
        var state: Int,
        var userDetailsVos: List<UserDetailsVo>,
        var venuesName: String
)
