/*
 * Mutable record for one listed event, with its venue, court, start date and time, head counts,
 * price and state. Every field is a non-null var without a default, so all of them must be
 * supplied at construction.
 */
package com.zenvara.tennis.coach.bean

data class AppointmentSearchForFindVo(
        //活动地址
        var address: String,
        //倒计时分钟
        var countdownTimes: String,
        var court: String,
        //赛事id
        var id: String,
        //剩余人数
        var lastNum: Int,
        var maxNum: Int,
        //费用
        var price: Double,
        //活动开始时间
        var startDate: String,
        var startTime: String,
        //赛事状态
        var state: Int,
        var venuesId: String,
        var venuesLogo: String,
        var venuesName: String
)
