/*
 * Immutable city record, same two string fields as CitySimpleVo, kept separate.
 */
package com.zenvara.tennis.bean

data class CitySimpleVoX(
    val id: String,
    val shortName: String
)
