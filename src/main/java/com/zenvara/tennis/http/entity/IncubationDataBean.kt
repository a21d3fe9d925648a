package com.zenvara.tennis.http.entity

/**
 * Des:ItemBean
 */
data class IncubationDataBean(
        val childrenClassVenuesViewVos: List<ChildrenClassVenuesViewVo>,
        val content: String,
        val id: String,
        val iverticalImg: String,
        val name: String,
        val shareImg: String,
        val img: String,
        val type: Double,
        var buttonType: Int=0,  //按钮状态
        val venuesSimpleVo: VenuesSimpleVo,
)
