/*
 * Holds one page of BillVo records with paging totals and a status.
 */
package com.zenvara.tennis.bean

data class BillSearchBean(
        val billVos: List<BillVo>,
        val msg: String,
        val pageSize: Int,
        val status: String,
        val total: Int,
        val totalPage: Int
)
