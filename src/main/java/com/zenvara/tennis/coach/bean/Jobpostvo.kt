package com.zenvara.tennis.coach.bean

/**
 * 招募帖子实体
 */
data class Jobpostvo(
        var cityShortName : String,
        var consignee : String,
        var content : String,
        var id : String,
        var name : String,
        var phone : String,
        var salary : String,
        var tag : String,
        var venuesAddress : String,
        var venuesName : String,
        var venuesId : String,
        var logo : String,
        var addTime: String
)
