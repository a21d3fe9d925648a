/*
 * Holds a ranking response: the page payload in `data`, plus msg and status strings.
 */
package com.zenvara.tennis.http.entity

data class NewRankingBean(
    val `data`: NewRankingData,
    val msg: String,
    val status: String
)
