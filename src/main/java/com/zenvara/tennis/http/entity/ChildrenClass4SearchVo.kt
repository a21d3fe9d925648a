/*
 * Search result item with cover image and name, where price is a String and type an Int.
 */
package com.zenvara.tennis.http.entity

data class ChildrenClass4SearchVo(
        val id: String,
        val iverticalImg: String,// 	封面方图
        val name: String,// 	名称
        val price: String,// 	价格
        val intro: String,
        val type: Int

)
