/*
 * Holds one order record as read-only values, all of them text except state and cancelButtonShow,
 * which are Int.
 */
package com.zenvara.tennis.coach.bean

/**
 * Unlike Data, price and amount here are String, so any arithmetic needs parsing first; equality
 * compares every field.
 */
data class DownWindOrderVo(
        val id:String,
        val sn:String,
        val name:String,
        val state:Int,
        val price:String,
        val couponDiscount:String,
        val amount:String,
        val channelName:String,
        val addTime:String,
        val paymentTime:String,
        val successTime:String,
        val cancelTime:String,
        val venuesName:String,
        val courtSN:String,
        val courtTypeName:String,
        val dateTime:String,
        val consignee:String,
        val phone:String,
        val cancelButtonShow:Int
)
