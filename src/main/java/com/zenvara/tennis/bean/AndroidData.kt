package com.zenvara.tennis.bean

/**
 * One extra for the Android screen a web page or WeChat message opens: key and text value
 * ("position" picks the main tab).
 */
data class AndroidData(
        val key: String,
        val value: String
)
