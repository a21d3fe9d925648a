/*
 * Bundles a list of CompetitionRoundViewVo entries with a group number and id.
 */
package com.zenvara.tennis.bean

data class GroupViewBean(
    val competitionRoundViewVos: List<CompetitionRoundViewVo>,
    val group: Int,//小组
    val id: String
)
