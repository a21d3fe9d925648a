/*
 * One course entry as listed in CoaskTaskBean: ids, SKU fields, state and cancel type.
 */
package com.zenvara.tennis.coach.bean

data class CourseCoachSearchVo(
    var cancelType: Int,
    var courseRecordId: String,
    var courtTypeName: String,
    var id: String,
    var name: String,
    var skuOrderType: Int,
    var skuSn: String,
    var skuTime: String,
    var sn: String,
    var state: Int
)
