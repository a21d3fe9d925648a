/*
 * Pairs a status code and message with a list of VenuesListVo entries.
 */
package com.zenvara.tennis.coach.bean

data class SelectVenue(val status: Int, val msg: String, val venuesListVo: ArrayList<VenuesListVo>)
