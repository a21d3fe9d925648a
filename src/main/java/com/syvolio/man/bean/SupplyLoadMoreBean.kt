/*
 * Holds a string code, a message and a list of TeachingPlanDetailEntity.
 */
package com.syvolio.man.bean

import com.syvolio.main.entity.TeachingPlanDetailEntity

data class SupplyLoadMoreBean(
    val code: String,
    val `data`: List<TeachingPlanDetailEntity>,
    val msg: String
)
