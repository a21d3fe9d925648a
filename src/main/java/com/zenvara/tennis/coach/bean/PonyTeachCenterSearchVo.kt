/*
 * Holds one searched teaching center: its id, name and integer open state.
 */
package com.zenvara.tennis.coach.bean

data class PonyTeachCenterSearchVo (
    var id: String,
    var name: String,
    /**
     * 开通状态
     */
    var openState: Int
)
