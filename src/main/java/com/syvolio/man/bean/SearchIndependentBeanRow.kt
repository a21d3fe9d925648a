/*
 * Holds one result row; isChecked is its only mutable field and defaults to false.
 */
package com.syvolio.man.bean

data class SearchIndependentBeanRow(
    val discription: String,
    val name: String,
    var isChecked: Boolean = false,
    val studyMenuSimpListVos: List<Any>,
    val studyProcessId: String
)
