/*
 * A page of AcademicCourseCoachSearchVo entries, with a String status, a message, the page size
 * and totals.
 */
package com.zenvara.tennis.coach.bean

data class CoachManagerTaskBean (
    var academicCourseCoachSearchVos: List<AcademicCourseCoachSearchVo>,
    var msg: String,
    var pageSize: Int,
    var status: String,
    var total: Int,
    var totalPage: Int
)
