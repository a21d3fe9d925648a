/*
 * Holds a list of TeachingPlanDetailEntity items as one value object.
 */
package com.syvolio.main.entity

data class IndexListVo(val indexSearchVos: List<TeachingPlanDetailEntity>)
