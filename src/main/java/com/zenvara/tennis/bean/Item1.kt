/*
 * Scored item whose score and itemData are reassignable; omitted itemData starts as a new empty
 * list.
 */
package com.zenvara.tennis.bean

data class Item1(
    val goal: String,
    val id: String,
    val name: String,
    val rank: String,
    val remark: String,
    var itemData: ArrayList<ItemScore> = arrayListOf(),
    var score: String
)
