/*
 * Wraps one HomeTeachData payload together with a code and message string.
 */
package com.zenvara.tennis.bean

data class HomeTeachAndMaterialBean(
    val code: String,
    val data: HomeTeachData,
    val msg: String
)
