/*
 * Immutable profile record whose city field is untyped, declared as Any rather than CitySimpleVo.
 */
package com.syvolio.man.bean

data class ChildrenListData(
    val age: Int,
    val citySimpleVo: Any,
    val flowerNum: String,
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val photo: String
)
