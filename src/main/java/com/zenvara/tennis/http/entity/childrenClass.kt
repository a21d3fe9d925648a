/*
 * Plain holder for one course's price and image address, both kept as strings.
 */
package com.zenvara.tennis.http.entity

data class childrenClass(
    val price:String,//	课程价格
    val img:String,//	推荐课程图片地址
)
