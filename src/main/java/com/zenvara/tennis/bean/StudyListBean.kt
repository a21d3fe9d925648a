/*
 * Wraps a study list response, pairing a code and msg string with its StudyListData payload.
 */
package com.zenvara.tennis.bean

data class StudyListBean(
    val code: String,
    val data: StudyListData,
    val msg: String
)
