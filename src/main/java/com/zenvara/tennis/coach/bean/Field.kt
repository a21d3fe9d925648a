/*
 * Carries one venue record with its category, location, contact phone and indoor, ceiling and
 * outdoor counts, and lets Android pass it between components by flattening it into a Parcel and
 * rebuilding it through CREATOR.
 */
package com.zenvara.tennis.coach.bean

import android.os.Parcel
import android.os.Parcelable

data class Field(
        val category: Int = 1,
        var city: String? = null,
        var venues: String? = null,
        var address: String? = null,
        var phone: String? = null, //联系电话
        var inDoorNumber: Int = 0, //室内场地
        var ceilingNumber: Int = 0, //	室内天花板
        var outDoorNumber: Int = 0 //室外
) : Parcelable {

    /**
     * True when any one of the four text fields is null or empty, so a record missing only the
     * phone still counts as empty; category and the three counts are not checked.
     */
    fun isEmpty(): Boolean {
        return city.isNullOrEmpty()
                || venues.isNullOrEmpty()
                || address.isNullOrEmpty()
                || phone.isNullOrEmpty()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(category)
        dest.writeString(city)
        dest.writeString(venues)
        dest.writeString(address)
        dest.writeString(phone)
        dest.writeInt(inDoorNumber)
        dest.writeInt(ceilingNumber)
        dest.writeInt(outDoorNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Field> = object : Parcelable.Creator<Field> {
            override fun createFromParcel(dest: Parcel): Field {
                // Reads values in the order writeToParcel wrote them (one Int, four Strings, three
                // Ints); changing either side alone misaligns every later field.
                return Field(
                        dest.readInt(),
                        dest.readString(),
                        dest.readString(),
                        dest.readString(),
                        dest.readString(),
                        dest.readInt(),
                        dest.readInt(),
                        dest.readInt())
            }

            override fun newArray(size: Int): Array<Field?> {
                return arrayOfNulls(size)
            }
        }
    }
}
