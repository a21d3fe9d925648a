/*
 * Maps numeric job-experience and education codes to Chinese display labels. Any code outside 1 to
 * 4 falls back to 无要求, so getQualifications(0) returns 无要求.
 */
package com.zenvara.tennis.recruit.utils

object DataUtil {

    //工作经验: 1:无要求，2:1-3年，3:3-5年，4:5年以上
    fun getExperience(type: Int): String {

        return when (type) {
            1 -> "无要求"
            2 -> "1-3年"
            3 -> "3-5年 "
            4 -> "5年以上"
            else -> "无要求"


        }

    }

    //学历要求: 1:初中及以下，2:高中，3:本科，4:硕士及以上
    fun getQualifications( type: Int): String {
        return when (type) {
            1 -> "初中及以下"
            2 -> "高中"
            3 -> "本科"
            4 -> "硕士及以上"
            else -> "无要求"


        }

    }
}
