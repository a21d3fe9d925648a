/*
 * Holds a tag title with a mutable isChoose flag that defaults to false; because the flag is a
 * constructor property, toggling it changes equals and hashCode.
 */
package com.zenvara.tennis.bean

data class TagData(
    var isChoose:Boolean = false,
    val title: String
)
