/*
 * Order entry holding count, integer state and the user it belongs to.
 */
package com.zenvara.tennis.bean

data class CityTennisProductOrderSearchVo(
    val id: String,
    val addTime: String,
    val num: Int,
    val state: Int,
    val userSimpleVo: UserSimpleVo
)
