/*
 * Holds a single mutable Long time value, zero unless given otherwise.
 */
package com.zenvara.tennis.coach.bean

data class CountDownTime(
    var time:Long = 0
)
