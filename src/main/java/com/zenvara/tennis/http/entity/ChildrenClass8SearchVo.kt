package com.zenvara.tennis.http.entity

/**
 * 包含关键字的少儿班课程
 */
data class ChildrenClass8SearchVo(val id:String,val childrenClassVenuesId:String,val iverticalImg:String,val img:String,val max:String,val name:String,val price:String,val intro:String,val content:String,var type:Int)
