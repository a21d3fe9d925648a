package com.zenvara.tennis.coach.bean

import java.util.ArrayList

/**
 * @describe 活动详情
 */

data class ActivityDetail
(
    //活动id
    val id : String,
    //活动图片
    val img : String,
    //图片类型
    val imgType : Int,
    //分享图片
    val shareImg : String,
    //报名状态
    val state : Int,
    //标题
    val title : String,
    //描述
    val discription : String,
    //标签
    val tag : String,
    //平台会员状态
    val platformMemberStatus : Int,
    //平台会员需要积分
    val joinScore : Int,
    //报名条款
    val claim : String,
    //活动周期
    val cycle : String,
    //活动地址
    val address : String,
    //客服电话
    val mobile : String,
    //内容
    val content : String,
    //所在市
    val cityName : String,
    //阅读数量
    val readNum : Int,
    //活动细选
    val cityTennisActivityItemVos : ArrayList<ActivityDetailSelect>
)
