/*
 * Pairs a status code and message with a list of Ad entries.
 */
package com.zenvara.tennis.coach.bean

data class SelectBanner(val status: Int, val msg: String, val adVos: ArrayList<Ad>)
