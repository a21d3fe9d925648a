/*
 * Data class grouping a UserSimpVo with integer vsNum and winNum values.
 */
package com.zenvara.tennis.bean

data class MatchInfoData(
        val userSimpVo: UserSimpVo,
        val vsNum: Int,
        val winNum: Int
)
