package com.syvolio.man.bean

/**
 * Unlike the Supply wrappers, this one carries status instead of code.
 */
data class TagListBean(
    val `data`: List<TagListData>,
    val msg: String,
    val status: String
)
