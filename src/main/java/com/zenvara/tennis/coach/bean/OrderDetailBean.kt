/*
 * Wraps an OrderDetailBeanData payload with msg and status strings.
 */
package com.zenvara.tennis.coach.bean

data class OrderDetailBean(
    val `data`: OrderDetailBeanData,
    val msg: String,
    val status: String
)
