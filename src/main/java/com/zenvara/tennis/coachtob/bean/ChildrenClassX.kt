/*
 * Holds one read-only record of thirty properties: text, numeric and status values plus a nested
 * ChildrenClass. As a data class, its equality, hashCode, toString and copy are generated from all
 * of them.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * Because updateTime is typed Any, equality relies on that object's own equals. Every property is
 * val, so a changed value needs copy().
 */
data class ChildrenClassX(
    val addTime: String,
    val desc: String,
    val description: String,
    val discountA: Double,
    val discountB: Double,
    val discountC: Double,
    val discountD: Double,
    val enabled: Int,
    val endStartTime: String,
    val introduction: String,
    val address: String,
    val endWeekDay: Int,
    val id: String,
    val img: String,
    val name: String,
    val persons: String,
    val min: Int,
    val point: Double,
    val price: Double,
    val time: String,
    val minutes: String,
    val max: Int,
    val startTime: String,
    val content: String,
    val startWeekDay: Int,
    val status: Int,
    val state: Int,
    val type: Int,
    val updateTime: Any,
    val childrenClass: ChildrenClass
)
