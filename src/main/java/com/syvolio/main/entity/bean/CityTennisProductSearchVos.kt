/*
 * Holds one searched tennis product's pricing, sharing and image data together with its nested
 * list of item entries.
 */
package com.syvolio.main.entity.bean

data class CityTennisProductSearchVos(
		val benifit: Double,
		val description: String,
		val id: String,
		val img: String,
		val isShare: Int,
		val memberPrice: String,
		val name: String,
		val price: Double,
		val saleChannel: Any,
		val shareImg: String,
		val cityTennisProductItemSearchVos: List<CityTennisProductItemSearchVos>,
		val type: Int) {
}
