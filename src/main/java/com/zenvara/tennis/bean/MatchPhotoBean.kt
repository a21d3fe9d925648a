/*
 * Holds a list of MatchPhotoRows with total and totalPage counts and an extraData value typed as
 * Any.
 */
package com.zenvara.tennis.bean

data class MatchPhotoBean(
    val extraData: Any,
    val rows: List<MatchPhotoRows>,
    val total: Int,
    val totalPage: Int
)
