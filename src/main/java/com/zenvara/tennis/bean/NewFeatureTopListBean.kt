/*
 * Holds a response whose data is a list of TopListData, alongside code and msg strings.
 */
package com.zenvara.tennis.bean

data class NewFeatureTopListBean (
    val code: String,
    val data: List<TopListData>,
    val msg: String
)
