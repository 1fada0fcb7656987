/*
 * Holds one region node: id, names, parent link, level, coordinates and nested child nodes, plus
 * pinyin, char and a selection flag set after construction. The Parcel constructor reads fields in
 * the exact order writeToParcel writes them, and CREATOR rebuilds each child the same way, so a
 * whole tree crosses in one parcel. As a data class, equals and hashCode ignore pinyin, char and
 * isSelected.
 */
package com.telneria.core.model.enterprise

import android.os.Parcel
import android.os.Parcelable

data class AddressModel(var id: Long,
                        var name: String?,
                        var parentId: Long,
                        var parentName: String?,
                        var sname: String?,
                        var level: Int,
                        var longitude: Double,
                        var latitude: Double,
                        var children: MutableList<AddressModel?>?) : Parcelable {
    var pinyin:String? = null
    var char:String? = null
    var isSelected:Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createTypedArrayList(CREATOR)) {
        // These are read last because writeToParcel writes them last; any reorder on one side
        // shifts every later read.
        pinyin = parcel.readString()
        char = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(parentId)
        parcel.writeString(parentName)
        parcel.writeString(sname)
        parcel.writeInt(level)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        // A null list is written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(children)
        parcel.writeString(pinyin)
        parcel.writeString(char)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun toString(): String {
        return "AddressModel(id=$id, name=$name, parentId=$parentId, parentName=$parentName, sname=$sname, level=$level, longitude=$longitude, latitude=$latitude, children=$children, pinyin=$pinyin, char=$char, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(parcel)
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
