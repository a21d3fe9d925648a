/*
 * Wraps a video list response: code and msg strings around one VideoListData.
 */
package com.syvolio.man.bean

data class VideoListBean(
    val code: String,
    val `data`: VideoListData,
    val msg: String
)
