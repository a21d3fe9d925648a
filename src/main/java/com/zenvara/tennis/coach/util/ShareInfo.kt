package com.zenvara.tennis.coach.util

import android.graphics.Bitmap

/**
 * A category other than 1 or 2 leaves the WeChat scene unset in shareFriends.
 */
data class ShareInfo(
    /**
     * 链接
     */
    var pageUrl: String? = null,
    /**
     * 标题
     */
    var title: String? = null,
    /**
     * 描述
     */
    var description: String? = null,
    /**
     * 缩略图
     */
    var bitmap: Bitmap? = null,
    /**
     * 唯一识别码前缀
     * null 则默认使用当前时间标识
     */
    var transaction: String? = null,
    /**
     * 分享类型，为 1 则分享到朋友圈，2 则分享给好友，默认分享给好友
     */
    var category: Int = 2
)
