/*
 * Holds an id, image and title, all as read-only strings.
 */
package com.zenvara.tennis.bean

data class TagSearchVo(
    val id: String,
    val img: String,
    val title: String
)
