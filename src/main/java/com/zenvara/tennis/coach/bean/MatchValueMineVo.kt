/*
 * Holds a user's name, photo, total score and country, province and city rankings, with an
 * ArrayList of per-match score entries.
 */
package com.zenvara.tennis.coach.bean

import java.util.ArrayList

data class MatchValueMineVo(
    var cityName: String,
    var cityRanking: String,
    var matchUserInfoName: String,
    var matchUserInfoPhoto: String,
    var matchUserScoreVos: ArrayList<MatchValueUserVo>,
    var provinceName: String,
    var provinceRanking: String,
    val male: String,
    val countryRanking: String,
    val score: Int
)
