/*
 * Carries one paged response: a status, a message, paging counts and a list of ExclusiveList
 * items.
 */
package com.zenvara.tennis.coach.bean

data class MemberExclusive(
        val status:Int,
        val msg:String,
        val total:Int,
        val totalPage: Int,
        val pageSize:Int,
        val cityTennisProductSearchVos:ArrayList<ExclusiveList>
)
