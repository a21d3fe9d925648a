/*
 * Holds one entry of a top list, with its prices, score, flags and images.
 */
package com.zenvara.tennis.bean

/**
 * Every numeric field, including flag-like ones such as isHot and isBusiness, is a Double, so
 * comparing it against an Int literal like 1 does not compile and needs 1.0.
 */
data class TopListData(val comeType: Double,
                       val hasBought: Double,
                       val id: String,
                       val isBusiness: Double,
                       val isHot: Double,
                       val iverticalImg: String,
                       val memberPrice: Double,
                       val name: String,
                       val num: Double,
                       val price: Double,
                       val score: Double,
                       val tollType: Double,
                       val type: String)
