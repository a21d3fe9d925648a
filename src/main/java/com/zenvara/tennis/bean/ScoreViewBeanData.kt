/*
 * Immutable payload holding five Item1 values, string totals, integer state and type codes, and a
 * user summary.
 */
package com.zenvara.tennis.bean

data class ScoreViewBeanData(
    val id: String,
    val item1: Item1,
    val item2: Item1,
    val item3: Item1,
    val item4: Item1,
    val item5: Item1,
    val state: Int,
    val totalRank: String,
    val updateTime: String,
    val totalScore: String,
    val shareImg: String,
    val type: Int,
    val userSimpVo: UserSimpVo
)
