/*
 * One row holding three strings: iverticalImg, studyFootagePackId and studyMenuId.
 */
package com.zenvara.tennis.bean

data class HomeTeachRow(
    val iverticalImg: String,
    val studyFootagePackId: String,
    val studyMenuId: String
)
