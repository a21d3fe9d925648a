/*
 * Holds an Int image, a title and a nullable Class reference.
 */
package com.zenvara.tennis.bean

data class TableBean(
    val img: Int,
    val title: String,
    val aClass: Class<*>?
)
