/*
 * One entry: names, address, email, id, iverticalImg, an Int level and a type string.
 */
package com.zenvara.tennis.http.entity

data class Row(
    val address: String,
    val email: String,
    val englishName: String,
    val id: String,
    val iverticalImg: String,
    val level: Int,
    val realname: String,
    val type: String
)
