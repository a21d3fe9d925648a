/*
 * Wraps a single Ponyuserordervo together with a status and a message.
 */
package com.zenvara.tennis.coach.bean

data class TrainningCampOrderViewBean(
    var msg: String,
    var ponyuserordervo: Ponyuserordervo,
    var status: String
)
