/*
 * Holds status, message and a mutable TagListData list that callers may edit in place.
 */
package com.syvolio.man.bean

data class TagListBean(
    val `data`: MutableList<TagListData>,
    val msg: String,
    val status: String
)
