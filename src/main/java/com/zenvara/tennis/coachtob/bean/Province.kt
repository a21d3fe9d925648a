/*
 * Immutable province record of names, spellings and timestamps, with equality and hashing over all
 * eleven fields, where enabled is a Double and remark any non-null value.
 */
package com.zenvara.tennis.coachtob.bean

data class Province(
        val addTime: String,
        val enabled: Double,
        val firstChar: String,
        val id: String,
        val jianpin: String,
        val mergerShortName: String,
        val name: String,
        val pinyin: String,
        val remark: Any,
        val shortName: String,
        val updateTime: String
)
