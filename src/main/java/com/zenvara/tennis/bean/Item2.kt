/*
 * Read-only scored item with the same fields as Item1 except itemData, and an integer score.
 */
package com.zenvara.tennis.bean

data class Item2(
    val goal: String,
    val id: String,
    val name: String,
    val rank: String,
    val remark: String,
    val score: Int
)
