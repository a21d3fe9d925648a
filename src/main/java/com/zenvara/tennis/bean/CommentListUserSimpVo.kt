/*
 * Data holder summarizing a comment's user; age is typed Any and accepts any value.
 */
package com.zenvara.tennis.bean

data class CommentListUserSimpVo(
    val age: Any,
    val citySimpleVo: CommentListCitySimpleVo,
    val flowerNum: String,
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val photo: String,
    val qingmiaoType: Int
)
