package com.zenvara.tennis.recruit.bean

//招聘
data class JobPositionSearchVo(
    val chatTime: Int,
    val citySimpleVo: CitySimpleVo,
    val id: String,
    val name: String,
    val salaryHigh: Int,
    val salaryLow: Int,
    val tagSearchVo: TagSearchVo,
    val type: Int,
    val userJobSimpleVo: Any,
    val venuesSimpleVo: VenuesSimpleVo,
    val viewTime: Int
)
