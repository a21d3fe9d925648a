/*
 * Passes a photo string list and optional state through Android Parcels, rebuilt by CREATOR in
 * write order.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable

data class Photos(var photoList:ArrayList<String>,var state:String?=null):Parcelable{
    /**
     * Outside the primary constructor, so data-class equality, copy and parcelling skip it;
     * defaults to -1.
     */
    var issueState:Int = -1

    constructor(photoList: ArrayList<String>,state:String?, issueState:Int)
            : this(photoList,state){
        this.issueState = issueState
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(photoList)
        out.writeString(state)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Photos> {
            override fun createFromParcel(parcel: Parcel): Photos {
                // Reads must match writeToParcel order: the list first, then the nullable state
                // string.
                return Photos(parcel.createStringArrayList()!!,parcel.readString())
            }

            override fun newArray(size: Int): Array<Photos?> {
                return arrayOfNulls(size)
            }
        }
    }
}
