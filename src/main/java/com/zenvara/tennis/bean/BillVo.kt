/*
 * Describes one bill record with its amount, time, serial number and integer type codes.
 */
package com.zenvara.tennis.bean

data class BillVo(
        val addTime: String,
        val amount: Double,
        val dealType: Int,
        val id: String,
        val name: String,
        val remark: String,
        val sn: String,
        val type: Int
)
