/*
 * Bundles an Int type and image with title and description strings.
 */
package com.zenvara.tennis.bean

data class TableListBean(
    val type:Int,
    val img: Int,
    val title: String,
    val desc: String
)
