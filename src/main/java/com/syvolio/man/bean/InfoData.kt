/*
 * Holds one page of InfoRow entries, with Double total and totalPage counts.
 */
package com.syvolio.man.bean

data class InfoData(
        val extraData: Any,
        val rows: List<InfoRow>,
        val total: Double,
        val totalPage: Double
)
