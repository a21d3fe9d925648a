/*
 * Same fields as CompetitionGroupSearchVo, yet instances of the two never compare equal.
 */
package com.zenvara.tennis.bean

data class CompetitionGroupSearchVoX(
    val group: Int,
    val id: String
)
