/*
 * One search row holding an id, a round number and an integer state.
 */
package com.zenvara.tennis.bean

data class RoundSearchRow(
    val id: String,
    val round: Int,
    val state: Int
)
