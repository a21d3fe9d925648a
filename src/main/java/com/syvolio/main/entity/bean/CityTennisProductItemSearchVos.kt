/*
 * Immutable product entry that pairs a name with three Double amounts.
 */
package com.syvolio.main.entity.bean

data class CityTennisProductItemSearchVos(
        val benifit: Double,
        val price: Double,
        val memberPrice: Double,
        val name: String
)
