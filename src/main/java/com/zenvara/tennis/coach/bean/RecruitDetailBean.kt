package com.zenvara.tennis.coach.bean

/**
 * des:招聘详情
 */
data class RecruitDetailBean(
    var jobpostvo: Jobpostvo,
    var msg: String,
    var status: String
)
