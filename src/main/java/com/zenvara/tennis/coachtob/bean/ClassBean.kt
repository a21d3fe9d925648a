/*
 * Wraps one page of class records with a status string and a message string.
 */
package com.zenvara.tennis.coachtob.bean

data class ClassBean(
    val data: ClassData,
    val msg: String,
    val status: String
)
