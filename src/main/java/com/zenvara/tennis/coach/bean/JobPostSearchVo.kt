/*
 * Carries one job post search result as mutable data, with every field, even the time and salary,
 * held as a String.
 */
package com.zenvara.tennis.coach.bean

data class JobPostSearchVo(
        var addTime: String,
        var cityShortName: String,
        var id: String,
        var logo: String,
        var name: String,
        var salary: String,
        var tag: String,
        var venuesAddress: String,
        var venuesName: String
)
