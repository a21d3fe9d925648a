/*
 * Wraps one ProductAndActivityData payload with a response code and message.
 */
package com.zenvara.tennis.bean

data class ProductAndActivityBean(
        val code: String,
        val data: ProductAndActivityData,
        val msg: String
)
