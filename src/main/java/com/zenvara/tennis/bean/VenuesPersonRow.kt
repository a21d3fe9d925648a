/*
 * Links an id to a VenuesPersonUserSimpVo, and only type can change after construction.
 */
package com.zenvara.tennis.bean

data class VenuesPersonRow(
    val id: String,
    var type: Int,
    val userSimpVo: VenuesPersonUserSimpVo
)
