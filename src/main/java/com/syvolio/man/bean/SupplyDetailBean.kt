/*
 * Holds a string code, a message and one TrainingEntity as its data.
 */
package com.syvolio.man.bean

import com.syvolio.main.entity.TrainingEntity

data class SupplyDetailBean(
    val code: String,
    val `data`: TrainingEntity,
    val msg: String
)
