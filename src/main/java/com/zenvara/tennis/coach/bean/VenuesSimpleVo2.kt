package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, so instances can be
 * passed in a Bundle.
 */
@Parcelize
data class VenuesSimpleVo2(
    val id: String,
    val name: String, // 名称
    val logo: String,
    val address: String, // 地址（省市区+详细地址）
    val phone: String, // 电话
    val openPony: Int // 是否对外开放陪练 0，不开放 >0,对外开放
) :
    Parcelable {
    companion object {
        /**
         * Reads one instance written inline by writeToParcel, through the CREATOR that Parcelize
         * generates (not visible to Kotlin code by name).
         */
        @Suppress("UNCHECKED_CAST")
        fun createFromParcel(parcel: Parcel): VenuesSimpleVo2 =
            (VenuesSimpleVo2::class.java.getField("CREATOR").get(null) as Parcelable.Creator<VenuesSimpleVo2>)
                .createFromParcel(parcel)
    }
}
