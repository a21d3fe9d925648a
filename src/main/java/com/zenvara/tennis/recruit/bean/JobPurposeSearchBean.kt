package com.zenvara.tennis.recruit.bean

//求职
data class JobPurposeSearchBean(
    val extraData: Any,
    val rows: List<JobPurposeRow>,
    val total: Int,
    val totalPage: Int
)
