/*
 * Wraps a VenuesDongTaiData payload together with a status string and a message.
 */
package com.zenvara.tennis.bean

data class VenuesDongTaiBean(
    val data: VenuesDongTaiData,
    val msg: String,
    val status: String
)
