/*
 * Mutable record tying a courtId and skuInfoId to prices, a skuDate, and start and end times, all
 * as strings.
 */
package com.zenvara.tennis.bean

data class ListContentBean(
        var amount: String,
        var courtId: String,
        var id: String,
        var lightPrice: String,
        var name: String,
        var price: String,
        var skuDate: String,
        var skuInfoId: String,
        var startTime: String,
        var endTime:String
)
