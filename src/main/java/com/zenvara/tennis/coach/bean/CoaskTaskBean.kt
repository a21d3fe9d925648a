/*
 * Holds one page of course search results, with paging counts and status.
 */
package com.zenvara.tennis.coach.bean

data class CoaskTaskBean(
    var academicCourseCoachSearchVos:MutableList<CourseCoachSearchVo>,
    var msg:String,
    var pageSize:Int,
    var status:String,
    var total:Int,
    var totalPage:Int
)
