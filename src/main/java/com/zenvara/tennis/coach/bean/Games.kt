/*
 * Parcelable holder of status, message and six Order slots; only downwind is non-null.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Games(
    val status: String,
    val msg: String,
    val citytennisactivityorder: Order?,
    val citytennisproductorder: Order?,
    val platformmemberorder: Order?,
    val activityorder: Order?,
    val downwindorder: Order?,
    val downwind: Order
) : Parcelable
