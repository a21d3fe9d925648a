/*
 * Immutable pair of an id and a UserSimpVo, compared by both fields.
 */
package com.zenvara.tennis.bean

data class MatchTeamListBean(
        val id: String,
        val userSimpVo: UserSimpVo
)
