/*
 * Holds a file path, message and String status, all mutable.
 */
package com.zenvara.tennis.coach.bean

data class TeachingPlanDownImgBean(
    var filepath: String,
    var msg: String,
    var status: String
)
