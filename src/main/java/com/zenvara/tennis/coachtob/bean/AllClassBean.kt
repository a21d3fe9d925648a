/*
 * Wraps one AllClassData value with a message and status string.
 */
package com.zenvara.tennis.coachtob.bean

data class AllClassBean(
    val `data`: AllClassData,
    val msg: String,
    val status: String
)
