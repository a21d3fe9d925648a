/*
 * Holds one choosable entry's price, duration and persons; only buttonType is mutable, defaulting
 * to 0.
 */
package com.zenvara.tennis.bean

data class BanzuChooseListData(
        val description: String,
        val id: String,
        val introduction: String,
        val min: Int,
        val minutes: String,
        val name: String,
        var buttonType: Int=0,
        val persons: Int,
        val price: Double)
