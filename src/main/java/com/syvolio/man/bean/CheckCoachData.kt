/*
 * Holds one coach record with its id, name, qualifications, integer state and nested user summary.
 */
package com.syvolio.man.bean

data class CheckCoachData(
    val id: String,
    val name: String,
    val qualifications: String,
    val state: Int,
    val userSimpVo: CheckCoachUserSimpVo
)
