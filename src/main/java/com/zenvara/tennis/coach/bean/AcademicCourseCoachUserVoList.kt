/*
 * Pairs a userId with an integer type; AcademicCourseSearchVo lists these.
 */
package com.zenvara.tennis.coach.bean

data class AcademicCourseCoachUserVoList(
    var type: Int,
    var userId: String
)
