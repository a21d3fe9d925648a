package com.zenvara.tennis.coach.bean

/**
 * 寻找界面逛风页数据
 */
data class DownWindSearchForFindVos(
    val id: String,
    val venuesLogo: String,
    val venuesName: String,
    val address: String,
    val startDate: String,
    val userImg: String,
    val userImgs: List<String>,
    val startTime: String,
    val countdownTimes: Int,
    val court:String,// 场地
    val price:String,
    val nowNum:Int,
    val venuesId:String,
    val maxNum:Int
)
