/*
 * Mutable Serializable data class pairing venue id, name and address with an integer count.
 */
package com.zenvara.tennis.coach.bean

import java.io.Serializable

data class PonyUserOnceSearchVo(
    var address: String,
    var id: String,
    var num: Int,
    var venuesId: String,
    var venuesName: String
) : Serializable
