/*
 * Holds one page of camp course-record results: a record list plus paging counters and status
 * text, all declared var so callers can reassign them.
 */
package com.zenvara.tennis.coach.bean

/**
 * 训练营收课记录
 *  "msg": "string",
 *  "pageSize": 0,
 *  "ponyUserCourseRecordSearchVos":[],
 *  "status": "string",
 *  "total": 0,
 *  "totalPage": 0
 */
data class TrainningCampRecordBean (
    var msg: String,
    var pageSize: Int,
    var ponyUserCourseRecordSearchVos: List<PonyUserCourseRecordSearchVo>,
    var status: String,
    var total: Int,
    var totalPage: Int
) {
    override fun toString(): String {
        // The list renders through its own toString, so each record appears inline.
        return "TrainningCampRecordBean(msg=$msg, pageSize=$pageSize, ponyUserCourseRecordSearchVos=$ponyUserCourseRecordSearchVos, status=$status, total=$total, totalPage=$totalPage)"
    }
}
