/*
 * Holds the user summary nested in CheckCoachData; age is untyped, while level and qingmiaoType
 * are Doubles.
 */
package com.syvolio.man.bean

data class CheckCoachUserSimpVo(
    val age: Any,
    val citySimpleVo: CheckCoachCitySimpleVo,
    val flowerNum: String,
    val id: String,
    val level: Double,
    val mobile: String,
    val nickname: String,
    val photo: String,
    val qingmiaoType: Double
)
