/*
 * Immutable data holder where price is a Double but memberPrice is a String.
 */
package com.zenvara.tennis.coachtob.bean

data class InterestBean(
        val price:Double,
        val memberPrice:String,
        val title:String,
        val name:String,
        val benifit : Double,
        val saleChannel:Int,
        val type : Int
)
