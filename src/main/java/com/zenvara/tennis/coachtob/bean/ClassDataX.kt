/*
 * Pairs one JiaowuClass with one JiaowuStudent, adding integer flags, timestamps and an id.
 */
package com.zenvara.tennis.coachtob.bean

data class ClassDataX(
    val addTime: String,
    val enabled: Int,
    val isAbsent: Int,
    val id: String,
    val jiaowuClass: JiaowuClass,
    val jiaowuStudent: JiaowuStudent,
    val updateTime: Any
)
