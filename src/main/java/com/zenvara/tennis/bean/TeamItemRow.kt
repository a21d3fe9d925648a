/*
 * Holds one team row from a search result, including its own order data and a selection flag that
 * can be flipped in place.
 */
package com.zenvara.tennis.bean

data class TeamItemRow(val competitionOrderSearchVo: CompetitionOrderSearchVo,
                        val userId:String,
                        val id:String,
                       val isLeader:Int,
                        val name:String,
                       var isChoose:Boolean = false,
                       val photo:String)
