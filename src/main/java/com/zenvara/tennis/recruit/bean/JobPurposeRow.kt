/*
 * Holds one job-seeking search result, the element type of the rows list in JobPurposeSearchBean.
 */
package com.zenvara.tennis.recruit.bean

data class JobPurposeRow(
    val citySimpleVo: CitySimpleVo,
    val id: String,
    val salaryHigh: Int,
    val salaryLow: Int,
    val tagSearchVo: TagSearchVo,
    val userJobSimpleVo: Any
)
