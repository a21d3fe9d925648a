/*
 * Parcelable holder for category, city, coach, phone and age. CREATOR rebuilds it from a Parcel in
 * the same order that writeToParcel uses, and isEmpty flags any unfilled field.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable

data class Studio(
    val category: Int = 2,
    var city:String? =null,
    var coach: String? = null,
    var phone: String? =null,
    var age: Int = 5 ) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the ints and strings in constructor order. createFromParcel must read them in this
     * same sequence, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category)
        parcel.writeString(city)
        parcel.writeString(coach)
        parcel.writeString(phone)
        parcel.writeInt(age)
    }

    // age 5 is the unset default
    fun isEmpty():Boolean{
        // One missing field is enough to return true, and category is never checked.
        return city.isNullOrEmpty() || coach.isNullOrEmpty() || age == 5 || phone.isNullOrEmpty()
    }
    companion object CREATOR : Parcelable.Creator<Studio> {
        override fun createFromParcel(parcel: Parcel): Studio {
            return Studio(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<Studio?> {
            return arrayOfNulls(size)
        }
    }
}
