/*
 * Immutable wrapper of a CoachData list with msg and status strings.
 */
package com.zenvara.tennis.http.entity

data class CoachEntuty(val data: List<CoachData>, val msg: String, val status:String)
