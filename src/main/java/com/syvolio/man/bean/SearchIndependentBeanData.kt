/*
 * Carries a page of result rows plus total and totalPage, both stored as Double.
 */
package com.syvolio.man.bean

data class SearchIndependentBeanData(
    val extraData: Any,
    val rows: List<SearchIndependentBeanRow>,
    val total: Double,
    val totalPage: Double
)
