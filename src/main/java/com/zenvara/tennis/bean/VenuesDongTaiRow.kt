/*
 * Holds one row of post data as plain fields: integer flags and counts, text and media strings,
 * and several values typed Any.
 */
package com.zenvara.tennis.bean

/**
 * The Any and List<Any> fields have no declared shape, so callers must cast them before use.
 */
data class VenuesDongTaiRow(
    val canDelete: Int,
    val commentNum: Int,
    val content: String,
    val date: String,
    val id: String,
    val img: Any,
    val isPraise: Int,
    val isWatch: Int,
    val level: Int,
    val linkType: Int,
    val photo: String,
    val pictures: String,
    val praise2Num: Int,
    val praiseNum: Int,
    val realname: String,
    val refArticle: Any,
    val refStudyMaterial: Any,
    val refType: Int,
    val refUserTagVideo: Any,
    val tagSearchVos: List<Any>,
    val title: Any,
    val type: Int,
    val userId: String,
    val video: String
)
