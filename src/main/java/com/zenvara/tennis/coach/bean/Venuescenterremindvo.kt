/*
 * Groups four integer counters, num1 to num4, in one value object.
 */
package com.zenvara.tennis.coach.bean

data class Venuescenterremindvo(var num1: Int, var num2: Int,
                                var num3: Int, var num4: Int)
