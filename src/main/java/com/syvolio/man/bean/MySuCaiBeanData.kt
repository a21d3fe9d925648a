/*
 * Holds a page of TeachingPlanDetailEntity rows, with Int total and page counts.
 */
package com.syvolio.man.bean

import com.syvolio.main.entity.TeachingPlanDetailEntity

data class MySuCaiBeanData(
    val extraData: Any,
    val rows: List<TeachingPlanDetailEntity>,
    val total: Int,
    val totalPage: Int
)
