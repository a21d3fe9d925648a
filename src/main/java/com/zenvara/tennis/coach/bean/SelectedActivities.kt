/*
 * Holds one page of Activities with status, message, total, page count and page size.
 */
package com.zenvara.tennis.coach.bean

data class SelectedActivities(val status: Int, val msg: String, val total: Int, val totalPage: Int,
                              val pageSize: Int, val cityTennisActivitySearchVos: ArrayList<Activities>)
