/*
 * Holds one match entry: title, time, integer type and win values, and names, photo strings and
 * integer scores for sides A and B.
 */
package com.zenvara.tennis.coach.bean

data class MatchUserRecordInfoSearchVo(
    var isWin: Int,
    var matchId: String,
    var matchProjectType: Int,
    var matchTeamNameA: String,
    var matchTeamNameB: String,
    var matchTeamPhotoA: String,
    var matchTeamPhotoB: String,
    var matchTeamScoreA: Int,
    var matchTeamScoreB: Int,
    var matchTitle: String,
    var matchVsTime: String
)
