/*
 * Holds a user's id, photo, nickname and mobile, and lets the user be passed between Android
 * components by writing these fields to a Parcel and rebuilding them through CREATOR.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable

data class UserSimpVos(
    val id: String,
    val photo: String,
    val nickname: String,
    val mobile: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSimpVos> {
            // Reads the four strings in the same order that writeToParcel writes them, so changing
            // either order alone would put values into the wrong fields.
            override fun createFromParcel(parcel: Parcel): UserSimpVos {
                return UserSimpVos(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserSimpVos?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(photo)
            writeString(nickname)
            writeString(mobile)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
