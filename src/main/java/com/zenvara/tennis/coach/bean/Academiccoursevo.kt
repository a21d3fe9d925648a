/*
 * Mutable holder for one course entry with identifiers, date, integer state and type codes, and
 * two lists of related record objects; consignee, phone and remark are typed Any.
 */
package com.zenvara.tennis.coach.bean

data class Academiccoursevo(
    var consignee: Any,
    var ponyUserCourserRecordAcadVos: List<PonyUserCourserRecordAcadVo>,
    var courserRecordUserVos: List<CourserRecordUserVo>,
    var courtTypeName: String,
    var dateTime: String,
    var id: String,
    var name: String,
    var phone: Any,
    var remark: Any,
    var skuSn: String,
    var sn: String,
    var state: Int,
    var type: Int
)
