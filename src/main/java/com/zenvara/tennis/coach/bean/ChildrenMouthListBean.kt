/*
 * Mutable holder of a non-null, mutable PonyProductVenuesMonthSearchVo list plus message and
 * status.
 */
package com.zenvara.tennis.coach.bean

data class ChildrenMouthListBean(
        var msg: String,
        var ponyProductVenuesMonthSearchVos: MutableList<PonyProductVenuesMonthSearchVo>,
        var status: String
)
