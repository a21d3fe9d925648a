/*
 * Mutable data class of eight fields; its generated equals and hashCode use all eight.
 */
package com.zenvara.tennis.coach.bean

data class MemberVenuesMemberApplySearchVo(
        var cardType: Int,
        var id: String,
        var memberProductVenuesTitle: String,
        var nickname: String,
        var photo: String,
        var realname: String,
        var remark: String,
        var username: String
)
