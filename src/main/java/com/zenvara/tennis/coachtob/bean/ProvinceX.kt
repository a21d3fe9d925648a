/*
 * Same fields as Province but a separate type, so a ProvinceX never equals a Province holding
 * identical values.
 */
package com.zenvara.tennis.coachtob.bean

data class ProvinceX(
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
