package com.zenvara.tennis.bean

/**
 * Immutable round record whose equality compares all five fields.
 */
data class TeamTurnBean(val id: String,
                        val name: String,
                        val roundNum: Int,
                        val rule: Int,
                        val state: Int)
