/*
 * Immutable record of five string fields plus male, which is typed Double.
 */
package com.zenvara.tennis.http.entity

data class CoachData(val id:String,val img:String,val male:Double,val mobile:String,val realname:String,val nickname:String)
