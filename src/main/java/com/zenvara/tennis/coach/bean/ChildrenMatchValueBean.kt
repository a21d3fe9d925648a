/*
 * Mutable holder of one non-null Littlehorserecordvo plus message and status strings.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenMatchValueBean(
        var littlehorserecordvo: Littlehorserecordvo,
        var msg: String,
        var status: String
)
