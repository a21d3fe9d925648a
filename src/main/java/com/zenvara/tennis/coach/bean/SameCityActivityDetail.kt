package com.zenvara.tennis.coach.bean

import java.util.ArrayList

/**
 * Describe:同城活动
 */

data class SameCityActivityDetail(
    val id: String,
    val title: String,
    val img: String,
    val discription: String,
    val cycle: String,
    val claim: String,
    val state: Int,
    val num: Int,
    val address: String,
    val content: String,
    val remark: String,
    val venuesId: String,
    val cityName: String,
    val mobile: String,
    val shareNum: String,
    val activityItemVoList: ArrayList<SelectProject>
)
