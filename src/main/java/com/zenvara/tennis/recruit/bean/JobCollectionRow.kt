/*
 * Immutable record pairing a JobSearchRow and a UserJobSimpleVo under an integer type.
 */
package com.zenvara.tennis.recruit.bean

data class JobCollectionRow(
    val id: String,
    val jobPositionSearchVo: JobSearchRow,
    val type: Int,
    val userJobSimpleVo: UserJobSimpleVo
)
