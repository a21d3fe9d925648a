/*
 * Holds one class record as plain fields; updateTime is typed Any, so readers must cast it.
 */
package com.zenvara.tennis.coachtob.bean

data class JiaowuClass(
    val addTime: String,
    val desc: String,
    val enabled: Int,
    val id: String,
    val name: String,
    val state: Int,
    val updateTime: Any
)
