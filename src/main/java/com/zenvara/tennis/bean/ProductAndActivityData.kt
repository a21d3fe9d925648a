/*
 * Pairs a list of activity rows with a list of product rows.
 */
package com.zenvara.tennis.bean

data class ProductAndActivityData(
        val cityTennisActivitySearchVos: List<ActivityRow>,
        val cityTennisProductSearchVos: List<CommProductRow>
)
