/*
 * Holds a city's id and short name, nested in CheckCoachUserSimpVo.
 */
package com.syvolio.man.bean

data class CheckCoachCitySimpleVo(
    val id: String,
    val shortName: String
)
