/*
 * Immutable id, image and title triple; being a data class, it compares by value.
 */
package com.zenvara.tennis.recruit.bean

data class TagSearchVo(
    val id: String,
    val img: String,
    val title: String
)
