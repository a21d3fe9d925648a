/*
 * City reference holding a string id and shortName, nested in each ChildrenSearchRow.
 */
package com.syvolio.man.bean

data class CitySimpleVo(
    val id: String,
    val shortName: String
)
