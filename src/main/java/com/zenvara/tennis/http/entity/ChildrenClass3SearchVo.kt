/*
 * Search result item for a class at a sub-venue, with price as a Double and max kept as a String.
 */
package com.zenvara.tennis.http.entity

data class ChildrenClass3SearchVo(
        val id: String,
        val childrenClassVenuesId: String,//子场馆id
        val iverticalImg: String,
        val img: String,// 	封面方图
        val max: String,//	最大团购人数
        var name: String,// 	名称
        val price: Double,// 	价格
        val intro: String,
        var address: String,
        val content: String,
        var type: Int

)
