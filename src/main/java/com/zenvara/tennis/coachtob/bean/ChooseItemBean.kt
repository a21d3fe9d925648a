/*
 * Pairs a text label with a mutable checked flag defaulting false.
 */
package com.zenvara.tennis.coachtob.bean

data class ChooseItemBean(
    val text: String,
    var isChecked: Boolean = false
)
