/*
 * Holds an id and a shortName, both read-only strings.
 */
package com.zenvara.tennis.bean

data class VenuesPersonCitySimpleVo(
    val id: String,
    val shortName: String
)
