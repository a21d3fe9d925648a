/*
 * Pairs a district id with its short name, compared by value.
 */
package com.zenvara.tennis.recruit.bean

data class DistrictSimpleVo(
    val id: String,
    val shortName: String
)
