/*
 * Holds a status, a message and a list of PonyProductVenuesOnceSearchVo items.
 */
package com.zenvara.tennis.coach.bean

data class TeainningCampOnceListBean(
    var msg: String,
    var ponyProductVenuesOnceSearchVos: List<PonyProductVenuesOnceSearchVo>,
    var status: String
)
