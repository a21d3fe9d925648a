/*
 * Wraps one ProductListData page together with msg and status strings.
 */
package com.zenvara.tennis.coachtob.bean

data class ProductListBean(
    val `data`: ProductListData,
    val msg: String,
    val status: String
)
