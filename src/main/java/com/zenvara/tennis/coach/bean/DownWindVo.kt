/*
 * Holds one 顺风车 detail record and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in exactly that sequence, so adding or reordering a field means changing both
 * methods together. The nested venue object is written and read through VenuesSimpleVo2's own
 * parcel methods. Each list is written as its size followed by its elements.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean

/**
 * 顺风车  详情
 */
data class DownWindVo(val id: String,
                      val venuesName: String,
                      val venuesAddress: String,
                      val venuesMobile: String,
                      val courtSn: String, val courtTypeName: String, val dateTime: String, val price: String,
                      val maxNum: Int, val nowNum: Int, val nickname: String, val photo: String, val venuesLogo: String, val venuesSimpleVo: VenuesSimpleVo2,
                      val userSimpVos: ArrayList<UserSimpVos>,
                      val skuOrderItemVos: List<SkuOrderItemVosBean>,
                      val remark: String)

: Parcelable {
    /**
     * Android looks up this CREATOR when it rebuilds the object, so every read here must mirror
     * the matching write in writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<DownWindVo> {
        override fun createFromParcel(parcel: Parcel): DownWindVo {
            return DownWindVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                VenuesSimpleVo2.createFromParcel(parcel),
                ArrayList<UserSimpVos>().apply{
                        // The count read first is the size that writeToParcel writes before the
                        // users; a count of 2 reads two UserSimpVos records in a row, and 0 reads
                        // none.
                        for (index in 0 until parcel.readInt()) {
                            add(UserSimpVos.CREATOR.createFromParcel(parcel))
                        }
                },
                // elements are added unchecked, as read from the parcel
                ArrayList<Any?>().apply{
                    for (index in 0 until parcel.readInt()) {
                        // The order items use the same count-then-elements layout, but each one
                        // goes through Java serialization rather than Parcelable.
                        add(parcel.readSerializable())
                    }
                } as List<SkuOrderItemVosBean>,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DownWindVo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means the flattened form contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(venuesName)
        parcel.writeString(venuesAddress)
        parcel.writeString(venuesMobile)
        parcel.writeString(courtSn)
        parcel.writeString(courtTypeName)
        parcel.writeString(dateTime)
        parcel.writeString(price)
        parcel.writeInt(maxNum)
        parcel.writeInt(nowNum)
        parcel.writeString(nickname)
        parcel.writeString(photo)
        parcel.writeString(venuesLogo)
        // The venue's fields are written inline here, so its reader must consume exactly these
        // before the user count is read.
        venuesSimpleVo.writeToParcel(parcel,flags)

        parcel.writeInt(userSimpVos.size)
        userSimpVos?.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(skuOrderItemVos.size)
        skuOrderItemVos?.forEach {
            parcel.writeSerializable(it)
        }
        // remark comes last on both sides, and a new field must sit at the same position in both
        // methods.
        parcel.writeString(remark)
    }
}
