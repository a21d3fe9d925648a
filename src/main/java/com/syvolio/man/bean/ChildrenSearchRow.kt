/*
 * One search row with the same fields as ChildrenListData, but with a typed CitySimpleVo city and
 * an added qingmiaoType.
 */
package com.syvolio.man.bean

data class ChildrenSearchRow(
    val age: Int,
    val citySimpleVo: CitySimpleVo,
    val flowerNum: String,
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val photo: String,
    val qingmiaoType: Int
)
