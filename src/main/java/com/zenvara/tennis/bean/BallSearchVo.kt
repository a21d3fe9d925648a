/*
 * Holds id, name and competitionType; destructuring yields id first and competitionType third.
 */
package com.zenvara.tennis.bean

data class BallSearchVo(
        val id: Int,
        val name: String,
        val competitionType: Int
)
