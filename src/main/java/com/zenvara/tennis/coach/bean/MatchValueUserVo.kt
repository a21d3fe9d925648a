/*
 * Describes one match's score entry: title, id, project type, date string and integer score.
 */
package com.zenvara.tennis.coach.bean

data class MatchValueUserVo(
    var dataTime: String,
    var matchProjectType: String,
    var matchTitle: String,
    var matchId: String,
    val score: Int
)
