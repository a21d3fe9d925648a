/*
 * Immutable order record; only title, name and address may be null.
 */
package com.zenvara.tennis.coach.bean

data class OrderInfo(
    val id: String,
    val sn: String,
    val price: Double,
    val title: String?,
    val state: Int,
    val name: String?,
    val num: Int,
    val unit: String,
    val address: String?
)
