package com.zenvara.tennis.coach.bean

import java.util.ArrayList

/**
 * 添加指定球星火信息实体
 */
data class JoinStarFire(
        //状态码
        val status: Int,
        //接口返回的相应内容
        val msg: String,
        //数据对象
        val platformmemberuservos: ArrayList<StarFireMember>
)
