/*
 * Envelope pairing a ChildrenSearchData payload with string msg and status fields.
 */
package com.syvolio.man.bean

data class ChildrenSearchBean(
    val `data`: ChildrenSearchData,
    val msg: String,
    val status: String
)
