package com.zenvara.tennis.http.entity

//营一营场馆信息
data class VenuesSimpleVo(
        val address: String, //详细地址
        val id: String, //场馆id
        val logo: String, //场馆头像
        val phone: String, //场馆电话
        val name: String, //场馆名称
)
