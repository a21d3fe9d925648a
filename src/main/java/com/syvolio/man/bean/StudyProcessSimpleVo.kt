package com.syvolio.man.bean

/**
 * 课程配置
 */
data class StudyProcessSimpleVo(
    val allowStatus: Int,
    val discription: String,
    val name: String,
    val num: Int,
    val studyMenuProcessId: String,
    val studyProcessId: String,
    val type: Int
)
