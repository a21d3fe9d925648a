/*
 * Holds a list of BillSearchForVenuesCenterVo results with Double page size, total and page
 * counts, plus status and message strings.
 */
package com.syvolio.man.bean

data class NewZubanOrderBean(
    val billSearchForVenuesCenterVos: List<BillSearchForVenuesCenterVo>,
    val msg: String,
    val pageSize: Double,
    val status: String,
    val total: Double,
    val totalPage: Double
)
