/*
 * Category record with name, enabled flag and squence; updateTime is typed Any, so it accepts any
 * value.
 */
package com.zenvara.tennis.coach.bean

data class CmsCategory (
    var addTime: String,
    var enabled: Int,
    var id: String,
    var name: String,
    var squence: Int,
    var updateTime: Any
)
