/*
 * One article entry: ids, type, image, nickname, title, and praise and read counts.
 */
package com.zenvara.tennis.coach.bean

data class CmsArticleSearchVo (
    var cmsCategroyId: String,
    var type: Int,
    var id: String,
    var img: String,
    var nickname: String,
    var praisenumber: Int,
    var readnumber: Int,
    var title: String
)
