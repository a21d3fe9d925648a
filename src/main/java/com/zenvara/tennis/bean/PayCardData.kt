/*
 * One page of PayCardRow items, with an untyped extraData field and totals held as Doubles.
 */
package com.zenvara.tennis.bean

import java.util.ArrayList

data class PayCardData(
    val extraData: Any,
    val rows: ArrayList<PayCardRow>,
    val total: Double,
    val totalPage: Double
)
