/*
 * Carries one dictionary entry (sort order, label, value, type) plus a selection flag, and is made
 * Parcelable by hand. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them: an int, three strings, then one byte for the flag.
 */
package com.telneria.core.model.common

import android.os.Parcel
import android.os.Parcelable

data class CommonDictModel(
    val dictSort:Int,
    val dictLabel:String?=null,
    val dictValue:String?=null,
    val dictType:String?=null,

    ):Parcelable {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it, though it
     * still travels through the parcel.
     */
    open var isSelected:Boolean = false//是否选中
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dictSort)
        parcel.writeString(dictLabel)
        parcel.writeString(dictValue)
        parcel.writeString(dictType)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonDictModel> {
        override fun createFromParcel(parcel: Parcel): CommonDictModel {
            return CommonDictModel(parcel)
        }

        override fun newArray(size: Int): Array<CommonDictModel?> {
            return arrayOfNulls(size)
        }
    }
}
