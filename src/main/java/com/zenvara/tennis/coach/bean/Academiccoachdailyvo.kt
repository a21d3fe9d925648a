/*
 * Holds one titled daily entry tied to a venue, all fields strings.
 */
package com.zenvara.tennis.coach.bean

data class Academiccoachdailyvo(
    var addTime: String,
    var content: String,
    var id: String,
    var title: String,
    var venuesId: String,
    var venuesName: String
)
