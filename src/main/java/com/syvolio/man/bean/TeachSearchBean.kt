/*
 * Wraps a search response: msg and status strings around one TeachSearchData.
 */
package com.syvolio.man.bean

data class TeachSearchBean(
    val `data`: TeachSearchData,
    val msg: String,
    val status: String
)
