/*
 * Read-only data class holding five non-nullable string fields.
 */
package com.zenvara.tennis.coach.bean

data class MerberApplyChuckBean(
        val memberProductVenuesId: String,
        val msg: String,
        val state: String,
        val status: String,
        val title: String
)
