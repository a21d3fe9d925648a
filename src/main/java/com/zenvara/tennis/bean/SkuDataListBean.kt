/*
 * Wraps a list of SkuData records with status and msg strings.
 */
package com.zenvara.tennis.bean

data class SkuDataListBean(
    val data: List<SkuData>,
    val msg: String,
    val status: String
)
