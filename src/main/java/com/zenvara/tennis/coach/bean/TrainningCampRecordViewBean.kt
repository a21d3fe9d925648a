/*
 * Wraps one detailed course record together with the message and status strings sent with it.
 */
package com.zenvara.tennis.coach.bean

data class TrainningCampRecordViewBean (
    var msg: String,
    var ponyusercourserecordvo: Ponyusercourserecordvo,
    var status: String
) {
    override fun toString(): String {
        return "TrainningCampRecordViewBean(msg=$msg, ponyusercourserecordvo=$ponyusercourserecordvo, status=$status)"
    }
}
