/*
 * Holds one user's match record as plain strings: name, photo, city, province, match count, scores
 * and win/loss tallies.
 */
package com.zenvara.tennis.coach.bean

/**
 * Every field is a mutable String, so callers must parse the counts and scores before doing
 * arithmetic.
 */
data class Matchrecordvo(
        var matchUserInfoName: String,
        var matchUserInfoPhoto: String,
        var cityName: String,
        var provinceName: String,
        var matchVsCount: String,
        var scores: String,
        var sumScore: String,
        var winCount: String,
        var failCount: String) {
}
