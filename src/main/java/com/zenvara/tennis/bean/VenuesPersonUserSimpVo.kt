/*
 * Immutable data class holding one person's summary fields, with a nested city object.
 */
package com.zenvara.tennis.bean

data class VenuesPersonUserSimpVo(
    val age: Any,
    val citySimpleVo: VenuesPersonCitySimpleVo,
    val flowerNum: String,
    val id: String,
    val level: Double,
    val mobile: String,
    val nickname: String,
    val photo: String,
    val qingmiaoType: Double
)
