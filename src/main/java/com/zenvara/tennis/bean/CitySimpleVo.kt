/*
 * Immutable city record pairing a string id with a short name.
 */
package com.zenvara.tennis.bean

data class CitySimpleVo (
    val id: String,
    val shortName: String
)
