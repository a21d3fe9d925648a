/*
 * Immutable record with the same six fields and types as Item4.
 */
package com.zenvara.tennis.bean

data class Item5 (
        val goal: String,
        val id: String,
        val name: String,
        val rank: String,
        val remark: String,
        val score: Int
)
