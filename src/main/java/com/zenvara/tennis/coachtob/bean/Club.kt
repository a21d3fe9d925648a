/*
 * Immutable club record that pairs contact fields with a nested User, while discription, state and
 * updateTime stay typed Any.
 */
package com.zenvara.tennis.coachtob.bean

data class Club(
    val addTime: String,
    val discription: Any,
    val enabled: Double,
    val id: String,
    val mobile: String,
    val name: String,
    val state: Any,
    val updateTime: Any,
    val user: User
)
