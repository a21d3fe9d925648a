/*
 * Pairs an Id string with a name; both are read-only.
 */
package com.zenvara.tennis.bean

data class Ios(
    val Id: String,
    val name: String
)
