/*
 * Holds a list of OperationStudyBeanRow items with total and totalPage values, both typed Double.
 */
package com.zenvara.tennis.bean

data class OperationStudyBeanData (
    val rows: List<OperationStudyBeanRow>,
    val total: Double,
    val totalPage: Double
)
