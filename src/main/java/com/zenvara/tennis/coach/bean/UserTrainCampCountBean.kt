/*
 * Holds a response's message and status with a list of per-user course record counts.
 */
package com.zenvara.tennis.coach.bean

data class UserTrainCampCountBean(
    var msg: String,
    var ponyusercourserecordcountvos: MutableList<Ponyusercourserecordcountvo>,
    var status: String
)
