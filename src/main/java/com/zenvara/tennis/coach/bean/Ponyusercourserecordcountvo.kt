/*
 * Pairs a count with an integer type code; data class equality compares both.
 */
package com.zenvara.tennis.coach.bean

data class Ponyusercourserecordcountvo(
        //次数
        var count: Int,
        //类型
        var type: Int
)
