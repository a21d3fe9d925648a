/*
 * Immutable record combining city, tag and user summaries with integer salaryLow and salaryHigh
 * values and a year.
 */
package com.zenvara.tennis.recruit.bean

data class JobPositionRow(
    val citySimpleVo: CitySimpleVo,
    val id: String,
    val salaryHigh: Int,
    val salaryLow: Int,
    val tagSearchVo: TagSearchVo,
    val userJobSimpleVo: UserJobSimpleVo,
    val year: Int
)
