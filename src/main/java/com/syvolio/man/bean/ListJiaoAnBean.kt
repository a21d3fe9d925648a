/*
 * Response wrapper holding a string code and msg around a list of ListJiaoAnData entries.
 */
package com.syvolio.man.bean

data class ListJiaoAnBean(
    val code: String,
    val `data`: List<ListJiaoAnData>,
    val msg: String
)
