package com.zenvara.tennis.bean

/**
 * What the race-schedule wizard has chosen so far, shared by RaceScheduleActivity and its pages:
 * the turn being edited (and the one before it), rule (1 same-score, 2 knockout, 3 group stage),
 * state (the page reached), name, number of rounds/groups and number of entrants.
 */
data class RaceScheduleSaveBean(
    var competitionTurnId: String = "",
    var lastCompetitionTurnId: String = "",
    var rule: Int = 0,
    var state: Int = 0,
    var raceName: String = "",
    var raceNum: String = "",
    var racePersonNum: Int = 0
)
