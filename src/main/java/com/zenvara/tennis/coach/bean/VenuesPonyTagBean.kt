package com.zenvara.tennis.coach.bean

/**
 * 场馆陪练标签列表
 */
data class VenuesPonyTagBean(
    var msg: String,
    var status: String,
    var venuesponytagvos: List<Venuesponytagvo>
)
