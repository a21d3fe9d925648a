/*
 * Envelope pairing a ClassOrderData payload with string msg and status fields.
 */
package com.syvolio.man.bean

data class ClassOrderBean(
    val `data`: ClassOrderData,
    val msg: String,
    val status: String
)
