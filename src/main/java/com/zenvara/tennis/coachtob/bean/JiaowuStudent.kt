/*
 * Holds one student record; lastestDay, lastestDesc, lastestTime, sumPayYear and wxId are typed
 * Any, so each use needs a runtime check or cast.
 */
package com.zenvara.tennis.coachtob.bean

data class JiaowuStudent(
    val addTime: String,
    val birthday: String,
    val birthdayStr: String,
    val desc: String,
    val enabled: Int,
    val gender: Int,
    val id: String,
    val lastestDay: Any,
    val lastestDesc: Any,
    val lastestTime: Any,
    val mobile: String,
    val name: String,
    val sumPayYear: Any,
    val type: Int,
    val updateTime: String,
    val wxId: Any
)
