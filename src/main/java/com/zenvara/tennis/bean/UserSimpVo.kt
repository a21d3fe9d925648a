/*
 * Holds a user's id, nickname, photo, mobile, level and city simple vo, with age typed only as
 * Any.
 */
package com.zenvara.tennis.bean

data class UserSimpVo(
    val age: Any,
    val citySimpleVo: CitySimpleVo,
    val flowerNum: String,
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val photo: String,
    val qingmiaoType: Int
)
