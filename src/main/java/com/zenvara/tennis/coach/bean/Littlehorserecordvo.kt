package com.zenvara.tennis.coach.bean

/**
 * 战绩
 */
data class Littlehorserecordvo(
        var childrenInfoName: String,
        var childrenInfoPhoto: String,
        var cityName : String,
        var failCount : Int,//输的次数
        var sumScore : String,//比分
        var matchVsCount : Int,//出战次数
        var provinceName : String,
        var winCount : Int//赢得次数

)
