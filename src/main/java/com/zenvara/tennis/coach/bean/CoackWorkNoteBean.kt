/*
 * Holds one page of AcademicCoachDailySearchVo results, plus a message, a status and paging
 * counts.
 */
package com.zenvara.tennis.coach.bean

data class CoackWorkNoteBean (
        var academicCoachDailySearchVos: List<AcademicCoachDailySearchVo>,
        var msg: String,
        var pageSize: Int,
        var status: String,
        var total: Int,
        var totalPage: Int
)
