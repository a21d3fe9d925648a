/*
 * Immutable record carrying a subset of ExclusiveDetail's fields. Unlike ExclusiveDetail, it is
 * not Parcelable.
 */
package com.zenvara.tennis.coach.bean

data class ExclusiveList(val id:String,
                         val img:String,
                         val name:String,
                         val description:String,
                         val type:Int,
                         val price:Double) {
}
