/*
 * Describes one class entry by id, name, description, integer state and timestamps.
 */
package com.zenvara.tennis.coachtob.bean

data class ClassListDataX(
    val addTime: String,
    val desc: String,
    val enabled: Int,
    val id: String,
    val name: String,
    val state: Int,
    val updateTime: Any
)
