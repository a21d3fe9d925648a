package com.syvolio.man.bean

import com.syvolio.main.entity.TeachingPlanDetailEntity

/**
 * The payload is TeachingPlanDetailEntity from com.syvolio.main.entity, not a bean from this
 * package.
 */
data class FootPageBean(
        val code: String,
        val `data`: TeachingPlanDetailEntity,
        val msg: String
)
