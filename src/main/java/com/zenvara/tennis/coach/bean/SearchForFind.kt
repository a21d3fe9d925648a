/*
 * Data holder for a response with status, message and huifuid.
 */
package com.zenvara.tennis.coach.bean

data class SearchForFind(
    val status: Int,
    val msg: String,
    val huifuid: String
)
