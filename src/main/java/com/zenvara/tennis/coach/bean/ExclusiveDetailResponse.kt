/*
 * Parcelable wrapper that pairs a status code and message with a nullable ExclusiveDetail, which
 * callers must null-check.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExclusiveDetailResponse (val status:Int,
                                    val msg:String,
                                    val citytennisproductvo: ExclusiveDetail?): Parcelable
