/*
 * Immutable record of one entry: text fields plus an integer score.
 */
package com.zenvara.tennis.bean

data class Item4 (
        val goal: String,
        val id: String,
        val name: String,
        val rank: String,
        val remark: String,
        val score: Int
)
