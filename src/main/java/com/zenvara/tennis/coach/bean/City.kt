/*
 * Read-only data class of eight fields, where state is an Int and the others are Strings.
 */
package com.zenvara.tennis.coach.bean

data class City(
    val id: String,
    val title: String,
    val img: String,
    val cycle: String,
    val state: Int,
    val cityName: String,
    val address: String,
    val venuesLogo: String

)
