/*
 * Venue curriculum slot: id, start and end time strings, plus an isChuck flag.
 */
package com.zenvara.tennis.coach.bean

data class PonyProductVenuesCurriculumVo(var endTime:String,var id:String,var startTime:String
,var isChuck:Boolean)
