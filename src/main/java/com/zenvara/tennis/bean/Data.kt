/*
 * Immutable data class with generated equals, hashCode and copy; content, studyFootagePacks,
 * studyMaterials, studyMenus and updateTime are typed Any, so callers must cast them before use.
 */
package com.zenvara.tennis.bean

data class Data(
        val addTime: String,
        val content: Any,
        val enabled: Int,
        val flowerNum: String,
        val id: String,
        val img: String,
        val position: Int,
        val studyFootagePacks: Any,
        val studyMaterials: Any,
        val studyMenus: Any,
        val title: String,
        val updateTime: Any
)
