/*
 * Wraps a payload of any type with a message and a status string.
 */
package com.syvolio.man.bean

data class BaseBean(
    val data: Any,
    val msg: String,
    val status: String
)
