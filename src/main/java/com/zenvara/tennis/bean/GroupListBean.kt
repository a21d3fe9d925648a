package com.zenvara.tennis.bean

/**
 * One group of a group-stage round as the server lists it (id, 1-based group number). isOpen,
 * teamList and vsList are filled on the client when the row is opened; Gson leaves teamList null
 * until then.
 */
data class GroupListBean(
    val id: String = "",
    val group: Int = 0,
    var isOpen: Boolean = false,
    var teamList: MutableList<TurnTeamRow> = mutableListOf(),
    var vsList: MutableList<VSSearchBean> = mutableListOf()
)
