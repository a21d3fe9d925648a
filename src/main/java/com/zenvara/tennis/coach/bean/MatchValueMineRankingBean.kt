/*
 * Wraps one MatchValueMineVo together with a message and a status string.
 */
package com.zenvara.tennis.coach.bean

data class MatchValueMineRankingBean(
    var matchvalueminevo: MatchValueMineVo,
    var msg: String,
    var status: String
)
