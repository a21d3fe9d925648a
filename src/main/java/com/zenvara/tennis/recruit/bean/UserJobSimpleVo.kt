/*
 * Holds the same person fields as the provider record, except that jobState is a String here.
 */
package com.zenvara.tennis.recruit.bean

data class UserJobSimpleVo(
    val age: Int,
    val male: Int,
    val birthday: String,
    val email: String,
    val id: String,
    val jobState: String,
    val mobile: String,
    val photo: String,
    val realname: String
)
