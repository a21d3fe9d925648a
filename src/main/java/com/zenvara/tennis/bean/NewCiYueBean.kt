package com.zenvara.tennis.bean

/**
 * 新的约球
 */
data class NewCiYueBean(
    val yid: String,
    var buttonType: Int = 0,
    val checked: Int,
    val content : String,              //内容
    val desc: String, //描述
    val id: String, //id
    val price: String, //费用
    val name: String,
    val shareImg: String, //分享用的图片
    val iverticalImg: String, //竖版海报
    val time: String, //时间
    val img: String
)
