/*
 * Carries one page of TeachingPlanDetailEntity rows, with the total and totalPage counts beside
 * them.
 */
package com.syvolio.man.bean

import com.syvolio.main.entity.TeachingPlanDetailEntity

data class TeachSearchData(
    val extraData: Any,
    val rows: List<TeachingPlanDetailEntity>,
    val total: Int,
    val totalPage: Int
)
