package com.zenvara.tennis.bean

/**
 * A group row of the team-swap screen: group number, group id and whether the row is open;
 * teamList is set when the group's teams arrive.
 */
data class GroupListChangeBean(
    val group: Int,
    val id: String,
    var isOpen: Boolean
) {
    var teamList: List<TurnTeamRow> = listOf()
}
