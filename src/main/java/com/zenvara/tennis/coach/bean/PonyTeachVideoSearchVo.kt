/*
 * Holds one searched teaching video: id, image, title, video path and integer open state.
 */
package com.zenvara.tennis.coach.bean

data class PonyTeachVideoSearchVo (
    /**
     * 视频ID
     */
    var id: String,
    /**
     * 图片
     */
    var img: String,
    /**
     * 描述
     */
    var title: String,
    /**
     * 视频路径
     */
    var videoUrl: String,
    /**
     * 开通状态
     */
    var openState: Int
)
