/*
 * Carries a code, a message and a plain String as its data.
 */
package com.syvolio.man.bean

data class ProcessSaveBean(
    val code: String,
    val data: String,
    val msg: String
)
