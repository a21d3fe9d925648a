/*
 * Holds one page of results: status, message, paging counts and the DownWindSearchForFindVos
 * entries in a mutable ArrayList.
 */
package com.zenvara.tennis.coach.bean

import java.util.ArrayList

data class CityFreeList(
        val status: Int,
        val msg: String,
        val total: Int,
        val totalPage: Int,
        val pageSize: Int,
        val downwindSearchForFindVos: ArrayList<DownWindSearchForFindVos>
)
