/*
 * Pairs one Data payload with a code string and a message string.
 */
package com.syvolio.man.bean

data class NewProductBean(
    val code: String,
    val data: Data,
    val msg: String
)
