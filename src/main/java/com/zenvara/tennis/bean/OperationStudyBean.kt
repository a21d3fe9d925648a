/*
 * Wraps one OperationStudyBeanData as data, alongside code and msg strings.
 */
package com.zenvara.tennis.bean

data class OperationStudyBean (
    val code: String,
    val data: OperationStudyBeanData,
    val msg: String
)
