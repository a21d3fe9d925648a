/*
 * Holds one payment order's fields, with amount and price stored as Double.
 */
package com.syvolio.main.entity

data class PayEntityData(val amount:Double, val desc:String, val id:String, val isNew:String, val name:String, val price:Double, val sn:String, val state:Int, val type:Int, val venuesName:String, val dougongJson:String)
