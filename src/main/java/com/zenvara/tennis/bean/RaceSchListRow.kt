/*
 * Immutable row whose id, name, roundNum, rule and state must all be given when it is built.
 */
package com.zenvara.tennis.bean

data class RaceSchListRow(
    val id: String,
    val name: String,
    val roundNum: Int,
    val rule: Int,
    val state: Int
)
