/*
 * Mutable holder of an integer firststate plus message and status strings.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenCheckFirstBean(
        var firststate: Int,
        var msg: String,
        var status: String
)
