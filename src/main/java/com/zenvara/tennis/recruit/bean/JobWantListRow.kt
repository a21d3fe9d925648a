/*
 * Holds a shorter job entry than JobViewBean: no content, district, experience or qualifications,
 * but the same salary bounds, times and nested city, tag, venue and user objects.
 */
package com.zenvara.tennis.recruit.bean

import androidx.annotation.Keep

@Keep
data class JobWantListRow(
    val chatTime: Int,
    val citySimpleVo: CitySimpleVo,
    val id: String,
    val name: String,
    val salaryHigh: Int,
    val salaryLow: Int,
    val tagSearchVo: TagSearchVo,
    val type: Int,
    val userJobSimpleVo: UserJobSimpleVo,
    val venuesSimpleVo: VenuesSimpleVo,
    val viewTime: Int
)
