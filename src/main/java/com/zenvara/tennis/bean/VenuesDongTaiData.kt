/*
 * Holds a list of AdviceEntity rows with total and totalPage counts and an untyped extraData.
 */
package com.zenvara.tennis.bean

import com.syvolio.main.entity.bean.AdviceEntity

data class VenuesDongTaiData(
    val extraData: Any,
    val rows: List<AdviceEntity>,
    val total: Int,
    val totalPage: Int
)
