/*
 * Holds one search result's fields; hasBought and isBusiness are typed Any, so they accept any
 * value.
 */
package com.syvolio.main.entity

data class IndexSearchVos(val comeType:Int, val hasBought:Any, val id:String, val isBusiness:Any, val isHot:Int, val iverticalImg:String, val memberPrice:Int, val name:String, val num:Int, val price:Int, val score:Int, val tollType:Int, val type:String)
