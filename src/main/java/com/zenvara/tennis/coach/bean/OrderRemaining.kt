/*
 * Parcelable, mutable holder of an optional order and a Long remaining value that defaults to
 * zero.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderRemaining(
    var order: Order? = null,
    var remaining: Long = 0
) : Parcelable
