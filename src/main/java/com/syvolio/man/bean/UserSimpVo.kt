/*
 * Holds a short set of user fields; flowerNum is a String while level is an Int.
 */
package com.syvolio.man.bean

data class UserSimpVo(
    val flowerNum: String, //鲜花数量
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val photo: String
)
