/*
 * Immutable value holder for one person's contact and profile fields, with jobState stored as an
 * Int.
 */
package com.zenvara.tennis.recruit.bean

data class ProviderJobSimpleVo(
    val age: Int,
    val birthday: String,
    val email: String,
    val id: String,
    val jobState: Int,
    val male: Int,
    val mobile: String,
    val photo: String,
    val realname: String
)
