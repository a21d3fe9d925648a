/*
 * Envelope pairing a ChildreninfoData payload with string msg and status fields.
 */
package com.syvolio.man.bean

data class ChildreninfoBean(
    val `data`: ChildreninfoData,
    val msg: String,
    val status: String
)
