/*
 * Immutable match record that groups plain fields with nested ball, city, user and venue objects.
 * Data class equality and copy cover every constructor field.
 */
package com.zenvara.tennis.bean

/**
 * Counts such as min, max and teamNum, and flags such as isChild, are plain Ints with no range
 * checks.
 */
data class MatchSaveBean(
    val address: String,
    val ballSearchVo: BallSearchVo,
    val citySimpleVo: CitySimpleVo,
    val userSimpVo: UserSimpVo,
    val endTime: String,
    val id: String,
    val imgs: String,
    val isChild: Int,
    val isOrganizer: Int,
    val isTeamItem: Int,
    val iverticalImg: String,
    val max: Int,
    val min: Int,
    val name: String,
    val organizer: String,
    val price: Double,
    val sn: String,
    val startTime: String,
    val state: Int,
    val status: Int,
    val teamNum: Int,
    val type: Int,
    val venuesSimpleVo: VenuesSimpleVo,//place
    val video: String
)
