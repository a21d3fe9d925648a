package com.zenvara.tennis.bean

/**
 * The answer to saving a turn of the race schedule: the id of the saved turn.
 */
data class RaceSaveBean(
    val id: String
)
