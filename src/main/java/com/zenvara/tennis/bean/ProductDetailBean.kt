/*
 * Wraps one ProductDetailData together with code and msg strings, all read-only.
 */
package com.zenvara.tennis.bean

data class ProductDetailBean(
    val code: String,
    val data: ProductDetailData,
    val msg: String
)
