/*
 * Immutable wrapper holding a mutable ArrayList of JobNewsRow, plus total, totalPage and untyped
 * extraData.
 */
package com.zenvara.tennis.recruit.bean

import java.util.ArrayList

data class JobNewsBean(
    val extraData: Any,
    val rows: ArrayList<JobNewsRow>,
    val total: Int,
    val totalPage: Int
)
