/*
 * Holds one record in an immutable data class; the three Any-typed fields take any non-null value
 * of unspecified type.
 */
package com.zenvara.tennis.bean

data class VipPriceData(
    val addTime: String,
    val content: String,
    val enabled: Int,
    val flowerNum: String,
    val id: String,
    val img: String,
    val orderNum: Int,
    val position: Int,
    val studyFootagePacks: Any,
    val studyMaterials: Any,
    val studyMenus: Any,
    val title: String,
    val updateTime: String
)
