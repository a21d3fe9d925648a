/*
 * An immutable value that pairs a photo string with a name string.
 */
package com.zenvara.tennis.coach.bean

data class StarFireMember(
    val photo: String,
    val name: String

)
