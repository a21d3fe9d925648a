package com.zenvara.tennis.http.entity

/**
 * 少儿班课程详情列表
 */
data class ChildrenClassVenuesViewVo(val id:String,val address:String,val max:String,val content:String,val desc:String,val phone:String,val price:String,var buttonType:Int = 0,var checked:Int = 0,val time:String)
