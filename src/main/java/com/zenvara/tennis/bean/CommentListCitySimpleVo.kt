/*
 * Data class pairing an id with a shortName, both non-null strings.
 */
package com.zenvara.tennis.bean

data class CommentListCitySimpleVo(
    val id: String,
    val shortName: String
)
