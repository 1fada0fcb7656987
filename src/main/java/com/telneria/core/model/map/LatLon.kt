/*
 * Parcelable pair of double coordinates, both defaulting to 0.0.
 */
package com.telneria.core.model.map

import android.os.Parcel
import android.os.Parcelable

class LatLon() : Parcelable {
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Reads latitude then longitude, matching the order writeToParcel writes them; reversing
     * either side would swap the two values.
     */
    constructor(parcel: Parcel) : this() {
        parcel.apply {
            latitude = readDouble()
            longitude = readDouble()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android's Parcelable lookup finds this factory.
     */
    companion object CREATOR : Parcelable.Creator<LatLon> {
        override fun createFromParcel(parcel: Parcel): LatLon {
            return LatLon(parcel)
        }

        override fun newArray(size: Int): Array<LatLon?> {
            return arrayOfNulls(size)
        }
    }
}
