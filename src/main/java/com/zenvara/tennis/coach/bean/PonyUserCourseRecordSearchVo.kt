/*
 * Holds one user course record row: date string, platform name, venue name, description tip and an
 * integer state.
 */
package com.zenvara.tennis.coach.bean

data class PonyUserCourseRecordSearchVo (
    /**
     * 日期
     */
    var dateTime: String,
    var id: String,
    /**
     * 平台
     */
    var ponyProductPlatformTypeName: String,
    /**
     * 状态
     */
    var state: Int,
    /**
     * 描述
     */
    var tip: String,
    /**
     * 球场名称
     */
    var venuesName: String
)
