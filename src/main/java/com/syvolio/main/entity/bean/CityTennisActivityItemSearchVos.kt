/*
 * Holds one activity item's prices, counts and text as immutable, non-null values.
 */
package com.syvolio.main.entity.bean

/**
 * As a data class, equality and hashCode compare all eleven fields.
 */
data class CityTennisActivityItemSearchVos(
        val benifit: Double,
        val content: String,
        val cycle: String,
        val growth: Int,
        val id: String,
        val memberDiscountFee: Double,
        val memberPrice: Double,
        val num: Int,
        val price: Double,
        val state: Int,
        val title: String
)
