/*
 * Holds one page of PonyTeachVideoSearchVo results, plus a message, a status and paging counts.
 */
package com.zenvara.tennis.coach.bean

data class CoachTeachingPlanMovieBean (
        var msg: String,
        var pageSize: Int,
        var ponyTeachVideoSearchVos: List<PonyTeachVideoSearchVo>,
        var status: String,
        var total: Int,
        var totalPage: Int
)
