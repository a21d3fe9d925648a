/*
 * Immutable holder grouping a dateTime and week label with a list of SkuVo entries and a list of
 * time strings.
 */
package com.zenvara.tennis.bean

data class Skulistcourtvos(
    val dateTime: String,
    val skuVos: List<SkuVo>,
    val times: List<String>,
    val week: String

)
