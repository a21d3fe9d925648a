/*
 * Holds one user row for a course record: contact details, photo, integer states for the sign-in
 * and sign-off buttons, and a state.
 */
package com.zenvara.tennis.coach.bean

/**
 * Here tip is an Int, unlike the String tip in the course record search class.
 */
data class PonyUserCourserRecordAcadVo (
    var id: String,
    var mobile: String,
    var nickname: String,
    /**
     * 图片
     */
    var photo: String,
    /**
     * 签到按钮状态
     */
    var singInButton: Int,
    /**
     * 签退按钮状态
     */
    var singOffButton: Int,
    /**
     * 状态
     */
    var state: Int,
    var tip: Int
)
