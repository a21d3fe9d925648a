/*
 * Holds one record's fields as read-only values, with times kept as strings and money as Double.
 */
package com.zenvara.tennis.coach.bean

/**
 * As a data class, its equals, hashCode and copy cover all sixteen fields.
 */
data class Data(
    val addTime: String,
    val amount: Double,
    val channel: String,
    val desc: String,
    val id: String,
    val name: String,
    val num: Int,
    val paymentTime: String,
    val price: Double,
    val sn: String,
    val state: Int,
    val successTime: String,
    val testScoreState: String,
    val address: String,
    val type: Int,
    val venuesName: String
)
