/*
 * Holds one page of team rows together with the overall total and page count.
 */
package com.zenvara.tennis.bean

data class TeamSearchBean(val extraData: Any,
                          val rows: ArrayList<TeamItemRow>,
                          val total: Int,
                          val totalPage: Int)
