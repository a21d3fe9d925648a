package com.zenvara.tennis.bean

/**
 * One ball type of the ball list: id (-1 or 1 for "no choice"/tennis in the match home) and name.
 */
data class BallListBean(
        val id: Int,
        val name: String
)
