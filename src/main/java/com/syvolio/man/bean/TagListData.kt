/*
 * One tag entry; isChoose starts false, and it and id are reassignable.
 */
package com.syvolio.man.bean

data class TagListData(
    var id: String,
    val img: String,
    val title: String,
    var isChoose: Boolean = false
)
