/*
 * Immutable entry holding name, discription, image string, an integer num and a study menu id.
 */
package com.syvolio.man.bean

data class ListJiaoAnData(
    val discription: String,
    val iverticalImg: String,
    val name: String,
    val num: Int,
    val studyMenuId: String
)
