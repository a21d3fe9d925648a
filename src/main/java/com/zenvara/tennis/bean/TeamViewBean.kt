/*
 * Holds a team together with its list of competition team items and its order data.
 */
package com.zenvara.tennis.bean

/**
 * Unlike TeamItemRow, it has no selection flag, and isLeader stays an Int rather than a Boolean.
 */
data class TeamViewBean(val competitionTeamItemSearchVos:List<CompetitionTeamItemSearchVo>,
                        val id:String,
                        val isLeader:Int,
                        val competitionOrderSearchVo:CompetitionOrderSearchVo,
                        val name:String,
                        val photo:String)
