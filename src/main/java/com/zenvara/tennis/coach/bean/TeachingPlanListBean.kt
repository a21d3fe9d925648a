/*
 * Holds a message, a String status and a non-null list of PonyTeachCenterSearchVo.
 */
package com.zenvara.tennis.coach.bean

data class TeachingPlanListBean(
        var msg: String,
        var ponyTeachCenterSearchVos: List<PonyTeachCenterSearchVo>,
        var status: String
)
