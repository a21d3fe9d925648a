/*
 * Immutable profile and contact fields for one user; unlike JobResumeBean, jobState here is an
 * Int.
 */
package com.zenvara.tennis.recruit.bean

data class JobUserBean(
    val age: Int,

    val birthday: String,

    val email: String,

    val id: String,

    val jobState: Int,

    val mobile: String,

    val photo: String,

    val realname: String
)
