/*
 * Data holder pairing a string id with an integer group.
 */
package com.zenvara.tennis.bean

data class CompetitionGroupSearchVo(
    val group: Int,
    val id: String
)
