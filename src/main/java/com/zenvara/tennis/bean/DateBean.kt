/*
 * Immutable wrapper pairing a list of Dateweather entries with msg and status strings.
 */
package com.zenvara.tennis.bean

data class DateBean(
        val dateweather: List<Dateweather>,
        val msg: String,
        val status: String
)
