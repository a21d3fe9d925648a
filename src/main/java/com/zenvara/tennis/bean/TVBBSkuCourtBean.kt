/*
 * Pairs a status and message with a list of Skulistcourtvos entries.
 */
package com.zenvara.tennis.bean

data class TVBBSkuCourtBean(
    val msg: String,
    val skulistcourtvos: List<Skulistcourtvos>,
    val status: String
)
