/*
 * Holds one player's match statistics and profile as strings: singles and doubles wins and losses,
 * ranking, scores, grade, city and province. It is Serializable, so the whole record can be
 * written as one object.
 */
package com.zenvara.tennis.coach.bean

import java.io.Serializable

/**
 * Counts and ranks are Strings, so they must be parsed before any arithmetic.
 */
data class Matchvaluevo(
    var bonus: String,
    var winCount: String,
    var cityId: String,
    var cityName: String,
    var doubleLose: String,
    var doubleWin: String,
    var matchUserInfoMale: String,
    var matchUserInfoId: String,
    var matchUserInfoName: String,
    var matchUserInfoPhoto: String,
    var provinceId: String,
    var provinceName: String,
    var ranking: String,
    var scores: String,
    var singleLose: String,
    var singleWin: String,
    var state: String,
    var userId: String,
    val grade: String
) : Serializable
