/*
 * A title and description whose isChoose flag defaults to false and can change in place.
 */
package com.zenvara.tennis.bean

data class SingleChooseBean(
    val title: String,
    val desc: String,
    var isChoose: Boolean = false
)
