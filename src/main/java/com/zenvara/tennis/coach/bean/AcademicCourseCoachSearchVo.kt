/*
 * Mutable course search record carrying two separate integers, state and academicCourseState,
 * beside a type code.
 */
package com.zenvara.tennis.coach.bean

data class AcademicCourseCoachSearchVo(
    var courtTypeName: String,
    var dateTime: String,
    var id: String,
    var name: String,
    var skuSn: String,
    var sn: String,
    var state: Int,
    var academicCourseState: Int,
    var type: Int
)
