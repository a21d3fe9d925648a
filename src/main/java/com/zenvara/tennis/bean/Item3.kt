/*
 * Same read-only fields as Item2: five strings plus an integer score.
 */
package com.zenvara.tennis.bean

data class Item3(
    val goal: String,
    val id: String,
    val name: String,
    val rank: String,
    val remark: String,
    val score: Int
)
