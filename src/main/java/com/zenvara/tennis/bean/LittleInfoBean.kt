/*
 * Immutable record pairing a Littlehorsevaluevo value with msg and status strings.
 */
package com.zenvara.tennis.bean

data class LittleInfoBean(
    val littlehorsevaluevo: Littlehorsevaluevo,
    val msg: String,
    val status: String
)
