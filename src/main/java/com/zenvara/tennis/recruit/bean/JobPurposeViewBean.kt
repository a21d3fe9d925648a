/*
 * Repeats JobPurposeRow's fields, adds the Int fields hasResume, isCollected, jobType and hasChat,
 * and types userJobSimpleVo as UserJobSimpleVo instead of Any.
 */
package com.zenvara.tennis.recruit.bean

data class JobPurposeViewBean(
    val citySimpleVo: CitySimpleVo,
    val hasResume: Int,
    val id: String,
    val isCollected: Int,
    val jobType: Int,
    val hasChat: Int,
    val salaryHigh: Int,
    val salaryLow: Int,
    val tagSearchVo: TagSearchVo,
    val userJobSimpleVo: UserJobSimpleVo
)
