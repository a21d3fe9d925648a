/*
 * Pairs a title with an optional Int image value that may be null.
 */
package com.zenvara.tennis.coachtob.bean

data class PopuBean(
    val title:String,
    val img:Int?
)
