/*
 * Immutable coach record with string id, name, logo and address.
 */
package com.zenvara.tennis.bean

data class CoachList(
    val address: String,
    val id: String,
    val logo: String,
    val name: String
)
