/*
 * An immutable pair of a string id and an integer type value.
 */
package com.zenvara.tennis.coach.bean

data class SkuOrderBeanData(
    val id: String,
    val type: Int
)
