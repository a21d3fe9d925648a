/*
 * Holds one page of article search results with paging counts and status.
 */
package com.zenvara.tennis.coach.bean

data class FinActiclesActicleBean(
    var cmsArticleSearchVos:MutableList<CmsArticleSearchVo>,
    var msg:String,
    var pageSize:Int,
    var status:String,
    var total:Int,
    var totalPage:Int
)
