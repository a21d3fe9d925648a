/*
 * Wraps a ScoreViewBeanData payload together with string status and message fields.
 */
package com.zenvara.tennis.bean

data class ScoreViewBean(
    val data: ScoreViewBeanData,
    val msg: String,
    val status: String
)
