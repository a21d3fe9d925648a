/*
 * Holds one teaching video's fields, all numeric ones as Int except maxNum, which is a String,
 * plus a non-null ArrayList of TeachVideoList items.
 */
package com.zenvara.tennis.coach.bean

import java.util.ArrayList

data class TeachVideoInfo(
        val id: String,
        val title: String,
        val shareImg: String,
        val discription: String,
        val content: String,
        val maxNum: String,
        val readNum: Int,
        val platformMemberStatus:Int,
        val joinScore: Int,
        val albumType: Int,
        val type: Int,
        val cityTennisStudyItemListVoList: ArrayList<TeachVideoList>,
)
