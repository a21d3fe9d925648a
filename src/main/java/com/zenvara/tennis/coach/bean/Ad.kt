/*
 * Immutable value holder for an ad, made of six strings and compared by value.
 */
package com.zenvara.tennis.coach.bean

data class Ad(val id:String,val name : String,
              val description: String,
              val model: String,
              val pages: String,
              val img: String)
