package com.zenvara.tennis.http.entity

/**
 * type is the only var, so changing it alters equals and hashCode. Don't change it while the
 * object sits in a hash set or map.
 */
data class TiceData(
    // 图标
    val iverticalImg: Int, // 费用
    val price: String, // 类型
    var type: Int
)
