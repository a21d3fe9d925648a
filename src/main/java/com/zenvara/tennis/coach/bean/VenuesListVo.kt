/*
 * Holds id, name, address and phone strings, plus a mutable checked flag that defaults to false.
 */
package com.zenvara.tennis.coach.bean

data class VenuesListVo(
        val id: String,
        val name: String,
        val address: String,
        val phone: String,
        var checked: Boolean = false
)
