/*
 * Holds one job's full detail: name, content, salary bounds and Int codes, with nested city,
 * district, tag, venue and user objects; status is typed Any.
 */
package com.zenvara.tennis.recruit.bean

import androidx.annotation.Keep

@Keep
data class JobViewBean(
    val chatTime: Int,
    val citySimpleVo: CitySimpleVo,
    val content: String,
    val districtSimpleVo: DistrictSimpleVo,
    val experience: Int,
    val type: Int,
    val id: String,
    val isCollected: Int,
    val name: String,
    val qualifications: Int,
    val salaryHigh: Int,
    val salaryLow: Int,
    val status: Any,
    val tagSearchVo: TagSearchVo,
    val userJobSimpleVo: UserJobSimpleVo,
    val venuesSimpleVo: VenuesSimpleVo,
    val viewTime: Int
)
