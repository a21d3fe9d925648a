/*
 * Mutable record of one daily search entry: id, title and add-time text.
 */
package com.zenvara.tennis.coach.bean

data class AcademicCoachDailySearchVo(
    var addTime: String,
    var id: String,
    var title: String
)
