/*
 * Holds a list of OrderDetailBeanRow entries plus total and totalPage counts.
 */
package com.zenvara.tennis.coach.bean

data class OrderDetailBeanData(
    val rows: List<OrderDetailBeanRow>,
    val total: Int,
    val totalPage: Int
)
