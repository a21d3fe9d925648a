/*
 * Pairs a list of TagData entries with status and message strings.
 */
package com.zenvara.tennis.bean

data class TagBean(
    val data: List<TagData>,
    val msg: String,
    val status: String
)
