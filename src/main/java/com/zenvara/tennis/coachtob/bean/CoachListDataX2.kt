/*
 * Immutable record for one coach-list entry; fields typed Any accept non-null values of any type.
 */
package com.zenvara.tennis.coachtob.bean

data class CoachListDataX2(
    val addTime: String,
    val comment: String,
    val enabled: Int,
    val id: String,
    val jiaowuClass: Any,
    val jiaowuCoachNames: Any,
    val name: String,
    val num: Int,
    val startTime: String,
    val updateTime: Any
)
