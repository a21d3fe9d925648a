/*
 * Holds one venue activity as read-only properties: text and image strings, a numeric type, a list
 * of child venue views and a venue summary.
 */
package com.zenvara.tennis.http.entity

data class VenuesActivityData(
        // 拥有相同id的该商品的场地
        val childrenClassVenuesViewVos: List<ChildrenClassVenuesViewVo>,
        // 描述
        val content: String,
        // 活动id
        val id: String,
        // 活动图片
        val img: String,
        // 简介
        val intro: String,
        // 封面
        val iverticalImg: String,
        // 名字
        val name: String,
        // 分享的图片
        val shareImg: String,
        // type 1,定制2，训练营活动
        val type: Int,
        val venuesSimpleVo: VenuesSimpleVo
)
