/*
 * Immutable value pairing venue and account fields; openPony is Int here, String in
 * VenuesSimpleVo.
 */
package com.zenvara.tennis.bean

data class VenuesTopBean(
    val endTime: String,
    val img: String,
    val isVenuesMemberService: Int,
    val mobile: String,
    val nickname: String,
    val openPony: Int,
    val username: String,
    val venuesId: String,
    val venuesName: String
)
