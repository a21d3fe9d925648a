/*
 * Order carries its fields across an Android Parcel. writeToParcel writes all fourteen properties
 * in constructor order, handing venues to Venues, and the Parcel constructor reads them back in
 * that same order, so the two sequences must change together. The CREATOR companion is the entry
 * the platform uses to rebuild an Order or allocate an array.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable

data class Order(
        val id: String,//订单id
        val sn:String,
        val dougongJson: String,
        val name :String,
        val amount: Double,
        val channel: String?,
        val addTime: String,
        var orderType: String?,
        val price: Double,
        val state: Int,
        var token: String?,
        val venues: Venues,
        val num: Int,
        val couponDiscount : Double
) : Parcelable {
    /**
     * Reads values in exactly the writeToParcel order; each !! throws if a non-null string field
     * arrives as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            Venues.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sn)
        parcel.writeString(dougongJson)
        parcel.writeString(name)
        parcel.writeDouble(amount)
        parcel.writeString(channel)
        parcel.writeString(addTime)
        parcel.writeString(orderType)
        parcel.writeDouble(price)
        parcel.writeInt(state)
        parcel.writeString(token)
        // Venues writes itself inline here, so the Parcel constructor reads it back through
        // Venues.CREATOR at this same position.
        venues.writeToParcel(parcel, flags)
        parcel.writeInt(num)
        parcel.writeDouble(couponDiscount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
