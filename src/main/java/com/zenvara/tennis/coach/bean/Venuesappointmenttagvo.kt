/*
 * Carries one appointment slot: its id, start time, and the counts lastNum and maxNum.
 */
package com.zenvara.tennis.coach.bean

data class Venuesappointmenttagvo(var appointmentId: String, var lastNum: Int,
                                  var maxNum: Int, var startTime: String)
