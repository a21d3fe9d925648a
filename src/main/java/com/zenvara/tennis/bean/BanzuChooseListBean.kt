/*
 * Wraps a read-only List of BanzuChooseListData with msg and status strings.
 */
package com.zenvara.tennis.bean

data class BanzuChooseListBean(
    val `data`: List<BanzuChooseListData>,
    val msg: String,
    val status: String
)
