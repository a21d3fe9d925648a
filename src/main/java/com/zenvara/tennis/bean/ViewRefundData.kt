/*
 * Holds an id string plus three integer refund values, first through third.
 */
package com.zenvara.tennis.bean

data class ViewRefundData(
    val id: String,
    val refundFirst: Int,
    val refundSecond: Int,
    val refundThird: Int
)
