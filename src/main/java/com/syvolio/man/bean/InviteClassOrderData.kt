/*
 * Holds one page of InviteClassOrderRow items; here total and totalPage are Int, not Double.
 */
package com.syvolio.man.bean

data class InviteClassOrderData(
        val extraData: Any,
        val rows: List<InviteClassOrderRow>,
        val total: Int,
        val totalPage: Int
)
