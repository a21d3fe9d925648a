/*
 * Parcelable result pairing an integer status and message with one DownWindVo.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeSignUp(
    val status: Int,
    val msg: String,
    val downwindvo: DownWindVo
) : Parcelable
