package com.zenvara.tennis.coach.bean

/**
 * 小马课程记录实体类
 */
data class Ponyusercourserecordvo(
        //添加时间
        var addTime: String,
        //预定时间
        var dateTime: String,
        //记录id
        var id: String,
        //平台类型名称
        var ponyProductPlatformTypeName: String,
        var sn: String,
        //状态
        var state: Int,
        //场馆名称
        var venuesName: String
)
