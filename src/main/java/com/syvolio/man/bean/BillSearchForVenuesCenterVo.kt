/*
 * Holds one bill record: add time, amount, id, name and sn.
 */
package com.syvolio.man.bean

data class BillSearchForVenuesCenterVo(
    val addTime: String,
    val amount: Double,
    val id: String,
    val name: String,
    val sn: String
)
