/*
 * Immutable data holder that groups profile, contact, date and venue fields, with equals,
 * hashCode, copy and toString generated by the data class.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * birthday and updateTime are typed Any, so callers must check or cast them before use.
 */
data class DataX(
        val addTime: String,
        val birthday: Any,
        val birthdayStr: String,
        val desc: String,
        val enabled: Double,
        val gender: Int,
        val id: String,
        val mobile: String,
        val lastestTime: String,
        val endDate: String,
        val endDateStr: String,
        val left: String,
        val name: String,
        val type: Int,
        val updateTime: Any,
        val venues: Venues
)
