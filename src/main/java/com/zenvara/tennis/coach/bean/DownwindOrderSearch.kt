package com.zenvara.tennis.coach.bean

//顺风车订单列表
data class DownwindOrderSearch(val status:Int,
                               val msg:String,
                               val total: Int, val totalPage: Int, val pageSize:Int,
                               val downwindOrderSearchVos: ArrayList<DownwindOrderSearchVos>
                               )
