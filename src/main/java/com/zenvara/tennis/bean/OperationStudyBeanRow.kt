/*
 * Immutable record for one row, with string ids, title, image, tag and counts, a Double score and
 * an Int toll type.
 */
package com.zenvara.tennis.bean

data class OperationStudyBeanRow(
    val albumType: String,
    val id: String,
    val iverticalImg: String,
    val joinScore: Double,
    val maxNum: String,
    val readNum: String,
    val tag: String,
    val title: String,
    val tollType: Int,
    val type: String
)
