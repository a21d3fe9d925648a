/*
 * Has the same fields as a ranking row, except score is Int, not Double.
 */
package com.zenvara.tennis.http.entity

data class NewRankingExtraData(
    val matchUserInfoMale: Int,
    val matchUserInfoName: String,
    val matchUserInfoPhoto: String,
    val num: String,
    val score: Int,
    val userId: String
)
