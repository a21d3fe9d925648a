/*
 * Holds one activity together with its item list. Unlike the item type, memberPrice and price here
 * are strings rather than numbers.
 */
package com.syvolio.main.entity.bean

/**
 * Equality also compares the nested item list element by element.
 */
data class CityTennisActivitySearchVos(
        val address: String,
        val cycle: String,
        val discription: String,
        val id: String,
        val img: String,
        val iverticalImg: String,
        val joinScore: Int,
        val memberPrice: String,
        val price: String,
        val saleChannel: Int,
        val shareImg: String,
        val cityTennisActivityItemSearchVos: List<CityTennisActivityItemSearchVos>,
        val state: Int,
        val title: String
)
