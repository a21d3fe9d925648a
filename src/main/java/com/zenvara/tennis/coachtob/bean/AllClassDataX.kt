/*
 * Immutable seven-property record; updateTime is typed Any, so readers must check its type before
 * use.
 */
package com.zenvara.tennis.coachtob.bean

data class AllClassDataX(
    val addTime: String,
    val desc: String,
    val enabled: Double,
    val id: String,
    val name: String,
    val state: Double,
    val updateTime: Any
)
