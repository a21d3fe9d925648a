/*
 * Holds status and message strings with a single TagViewData as data.
 */
package com.syvolio.man.bean

data class TagViewBean(
    val data: TagViewData,
    val msg: String,
    val status: String
)
