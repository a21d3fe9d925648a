/*
 * Holds one search response: a code, a message and the result data.
 */
package com.syvolio.man.bean

data class SearchIndependentBean(
    val code: String,
    val data: SearchIndependentBeanData,
    val msg: String
)
