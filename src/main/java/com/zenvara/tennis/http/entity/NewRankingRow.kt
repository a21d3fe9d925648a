/*
 * One ranking entry; score is Double here, while the extra entry uses Int.
 */
package com.zenvara.tennis.http.entity

data class NewRankingRow(
    val matchUserInfoMale: Int,
    val matchUserInfoName: String,
    val matchUserInfoPhoto: String,
    val num: String,
    val score: Double,
    val userId: String
)
