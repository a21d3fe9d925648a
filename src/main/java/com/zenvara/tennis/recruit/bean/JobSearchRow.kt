/*
 * One job entry: salary bounds, integer status, type and time fields, plus nested city, tag, user
 * and venue summaries.
 */
package com.zenvara.tennis.recruit.bean

data class JobSearchRow(
    val chatTime: Int,
    val citySimpleVo: CitySimpleVo,
    val id: String,
    val name: String,
    val salaryHigh: Int,
    val salaryLow: Int,
    val status: Int,
    val type: Int,
    val tagSearchVo: TagSearchVo,
    val userJobSimpleVo: UserJobSimpleVo,
    val venuesSimpleVo: VenuesSimpleVo,
    val viewTime: Int
)
