/*
 * Holds a mutable set of bonus, recommendation period, stop and status values keyed by id and
 * positionId, and moves them between Android components as a Parcelable. Every field starts at
 * zero or null through the no-argument constructor. The Parcel constructor first runs that
 * constructor, then overwrites the fields in the same order writeToParcel emits them, which
 * CREATOR relies on when rebuilding instances.
 */
package com.telneria.core.model.enterprise

import android.os.Parcel
import android.os.Parcelable

class ExtensionModel() : Parcelable {
    var bonus = 0.toDouble()
    var bonusFlag = 0
    var bonusFlagStr: String? = null
    var id: Long = 0
    var name: String? = null
    var positionId: Long = 0
    var recommendEndDate: String? = null
    var recommendStartDate: String? = null
    var status = 0
    var stopFlag: String? = null
    var stopFlagArrays: MutableList<String>? = null
    var stopFlagIdArrays: MutableList<String>? = null
    var stopReson = 0
    var stopPersonNumber = 0

    /**
     * Each read must mirror the matching write below by type and position, e.g. bonus is the first
     * double and stopPersonNumber the last int; adding a field means adding it at the same spot in
     * both.
     */
    constructor(parcel: Parcel) : this() {
        bonus = parcel.readDouble()
        bonusFlag = parcel.readInt()
        bonusFlagStr = parcel.readString()
        id = parcel.readLong()
        name = parcel.readString()
        positionId = parcel.readLong()
        recommendEndDate = parcel.readString()
        recommendStartDate = parcel.readString()
        status = parcel.readInt()
        stopFlag = parcel.readString()
        // createStringArrayList returns null when writeStringList was given null, so both lists
        // can come back null.
        stopFlagArrays = parcel.createStringArrayList()
        stopFlagIdArrays = parcel.createStringArrayList()
        stopReson = parcel.readInt()
        stopPersonNumber = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(bonus)
        parcel.writeInt(bonusFlag)
        parcel.writeString(bonusFlagStr)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(positionId)
        parcel.writeString(recommendEndDate)
        parcel.writeString(recommendStartDate)
        parcel.writeInt(status)
        parcel.writeString(stopFlag)
        parcel.writeStringList(stopFlagArrays)
        parcel.writeStringList(stopFlagIdArrays)
        parcel.writeInt(stopReson)
        parcel.writeInt(stopPersonNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ExtensionModel(bonus=$bonus, bonusFlag=$bonusFlag, bonusFlagStr=$bonusFlagStr, id=$id, name=$name, positionId=$positionId, recommendEndDate=$recommendEndDate, recommendStartDate=$recommendStartDate, status=$status, stopFlag=$stopFlag, stopFlagArrays=$stopFlagArrays, stopFlagIdArrays=$stopFlagIdArrays, stopReson=$stopReson, stopPersonNumber=$stopPersonNumber)"
    }


    companion object CREATOR : Parcelable.Creator<ExtensionModel> {
        override fun createFromParcel(parcel: Parcel): ExtensionModel {
            return ExtensionModel(parcel)
        }

        override fun newArray(size: Int): Array<ExtensionModel?> {
            return arrayOfNulls(size)
        }
    }
}
