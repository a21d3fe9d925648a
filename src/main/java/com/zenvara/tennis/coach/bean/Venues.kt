/*
 * Makes a one-string value Parcelable: writeToParcel writes name as a single string, and CREATOR
 * reads that string back to rebuild an equal instance.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable

data class Venues(val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Venues> {
        override fun createFromParcel(parcel: Parcel): Venues {
            // The !! throws if the parcel holds a null string at this position.
            return Venues(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Venues?> {
            return arrayOfNulls(size)
        }
    }
}
