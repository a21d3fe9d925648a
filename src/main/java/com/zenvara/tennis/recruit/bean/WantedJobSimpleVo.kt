package com.zenvara.tennis.recruit.bean

/**
 * Person record whose jobState is typed Any, so it accepts any non-null value of any type.
 */
data class WantedJobSimpleVo(
    val age: Int,
    val birthday: String,
    val email: String,
    val id: String,
    val jobState: Any,
    val male: Int,
    val mobile: String,
    val photo: String,
    val realname: String
)
