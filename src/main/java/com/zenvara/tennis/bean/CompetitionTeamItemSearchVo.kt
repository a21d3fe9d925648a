/*
 * Immutable pairing of an entry id with a UserSimpVo user summary.
 */
package com.zenvara.tennis.bean

data class CompetitionTeamItemSearchVo(
    val id: String,
    val userSimpVo: UserSimpVo
)
