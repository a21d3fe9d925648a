/*
 * Immutable holder pairing a list of video entities with total and page figures.
 */
package com.syvolio.man.bean

import com.syvolio.main.entity.VideoEntity

data class VideoListData(
    val extraData: Any,
    val rows: List<VideoEntity>,
    val total: Int,
    val totalPage: Double
)
