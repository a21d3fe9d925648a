/*
 * Describes one job chat with its last message details; mobileState and resumeState alone are
 * mutable after construction.
 */
package com.zenvara.tennis.recruit.bean

data class JobChartAddBean(
    val id: String,
    val jobPositionSearchVo: JobPositionSearchVo,
    val lastMsg: String,
    val lastOwner: Int,
    val lastState: Int,
    val lastTime: String,
    var mobileState: Int,
    var resumeState: Int,
    val providerJobSimpleVo: UserJobSimpleVo,
    val wantedJobSimpleVo: UserJobSimpleVo
)
