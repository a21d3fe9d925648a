/*
 * Carries a page of JobPostSearchVo items alongside status, message and paging totals.
 */
package com.zenvara.tennis.coach.bean

data class FindRecruiBean(
    var jobPostSearchVos: List<JobPostSearchVo>,
    var msg: String,
    var pageSize: Int,
    var status: String,
    var total: Int,
    var totalPage: Int
)
