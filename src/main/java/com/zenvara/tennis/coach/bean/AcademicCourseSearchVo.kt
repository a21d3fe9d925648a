/*
 * Course search record that adds a skuOrderId and a list of user-type pairs, but has no
 * academicCourseState.
 */
package com.zenvara.tennis.coach.bean

data class AcademicCourseSearchVo(
    var academicCourseCoachUserVoList: List<AcademicCourseCoachUserVoList>,
    var courtTypeName: String,
    var dateTime: String,
    var id: String,
    var name: String,
    var skuOrderId: String,
    var skuSn: String,
    var sn: String,
    var state: Int,
    var type: Int
)
