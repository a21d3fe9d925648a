/*
 * Holds one city tennis activity as an immutable value, listing its items as
 * CityTennisActivityItemVo.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * content and both search lists are typed Any, so readers must cast their elements before use.
 */
data class Citytennisactivityvo(
    val address: String,
    val cityName: String,
    val cityTennisActivityItemVos: List<CityTennisActivityItemVo>,
    val claim: String,
    val content: Any,
    val cycle: String,
    val discription: String,
    val id: String,
    val img: String,
    val imgType: Int,
    val joinScore: Int,
    val mobile: String,
    val platformMemberStatus: Int,
    val readNum: Int,
    val shareImg: String,
    val state: Int,
    val studyFootagePackSearchVos: List<Any>,
    val studyMenuSearchVos: List<Any>,
    val tag: String,
    val title: String
)
