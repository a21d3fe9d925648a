/*
 * Immutable data holder with a Double price plus address and desc strings.
 */
package com.zenvara.tennis.http.entity

data class ChildrenClassVenuesViewVos(val price:Double,val address:String,val desc:String)
