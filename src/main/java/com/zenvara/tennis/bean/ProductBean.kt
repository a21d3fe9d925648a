/*
 * Wraps a list of ProductData with a message and status string.
 */
package com.zenvara.tennis.bean

data class ProductBean(
        val data: List<ProductData>,
        val msg: String,
        val status: String
)
