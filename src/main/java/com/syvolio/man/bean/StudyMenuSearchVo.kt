package com.syvolio.man.bean

/**
 * 查询课程回参
 */
data class StudyMenuSearchVo(
    val comeType: Double,
    val hasBought: Int,
    val iverticalImg: String,
    val memberPrice: Double,
    val name: String,
    val num: Double,
    val price: Double,
    val score: Double,
    val studyMenuId: String,
    val tollType: Int
)
