/*
 * Mutable value holder that pairs a name with a photo string.
 */
package com.zenvara.tennis.coach.bean

data class BasicPonyUserVo(
        var name: String,
        var photo: String
)
