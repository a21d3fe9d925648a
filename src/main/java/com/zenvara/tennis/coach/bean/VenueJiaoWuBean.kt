/*
 * Holds one page of AcademicCourseSearchVo results, with total, pageSize and totalPage counts plus
 * status and message.
 */
package com.zenvara.tennis.coach.bean

data class VenueJiaoWuBean(
        var academicCourseSearchVos: List<AcademicCourseSearchVo>,
        var msg: String,
        var pageSize: Int,
        var status: String,
        var total: Int,
        var totalPage: Int
)
