/*
 * Holds a page of job collection rows with total counts.
 */
package com.zenvara.tennis.recruit.bean

data class JobCollectionBean(
    val extraData: Any,
    val rows: List<JobCollectionRow>,
    val total: Int,
    val totalPage: Int
)
