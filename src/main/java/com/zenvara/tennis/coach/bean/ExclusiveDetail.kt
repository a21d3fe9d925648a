/*
 * Immutable record of id, image, name, price, quantity, unit, content and type, which can be
 * passed between Android components through a Bundle or Intent.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExclusiveDetail(val id:String,
                           val img:String,
                           val name:String,
                           val platformMemberStatus:Int,
                           val description:String,
                           val price:Double,
                           val num:Int,
                           val unit:String,
                           val content:String,
                           val type:Int): Parcelable
