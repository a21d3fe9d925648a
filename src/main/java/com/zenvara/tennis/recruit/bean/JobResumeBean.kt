/*
 * Immutable value object for one resume: profile and contact fields plus two experience lists that
 * share the element type JobExperience1SearchVos.
 */
package com.zenvara.tennis.recruit.bean

data class JobResumeBean(
    val age: Int,
    val experience: Int,
    val isCollected: Int,
    val birthday: String,
    val email: String,
    val id: String,
    val jobExperience1SearchVos: List<JobExperience1SearchVos>,
    val jobExperience2SearchVos: List<JobExperience1SearchVos>,
    val jobState: Any,
    val mobile: String,
    val photo: String,
    val realname: String
)
