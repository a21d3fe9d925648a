/*
 * Holds a list of VenuesPersonRow entries, Double totals and an untyped extraData.
 */
package com.zenvara.tennis.bean

data class VenuesPersonData(
    val extraData: Any,
    val rows: List<VenuesPersonRow>,
    val total: Double,
    val totalPage: Double
)
